// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): its cookie store, which holds the
// application context statically.
package tv.freewheel.utils.cookie;

import android.content.Context;

public class AndroidCookieStore {
    public static Context context;
}
