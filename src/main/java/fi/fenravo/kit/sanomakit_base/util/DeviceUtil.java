/*
 * Reads the screen size in pixels from the context's display metrics.
 */
package fi.fenravo.kit.sanomakit_base.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DeviceUtil {

    /**
     * Width and height of the screen in pixels.
     */
    public static Point getScreenSizePixels(Context context) {
        // The metrics come from the given context's resources, not from a Display.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
