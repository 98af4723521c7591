// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the GDPR consent in the default shared preferences, under the keys the app clears at
 * start.
 */
public class ANGDPRSettings {

    public static void setConsentRequired(Context context, Boolean consentRequired) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ANGDPR_ConsentRequired", String.valueOf(consentRequired)).apply();
    }

    public static void setConsentString(Context context, String consentString) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ANGDPR_ConsentString", consentString).apply();
    }
}
