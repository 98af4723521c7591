// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

import android.location.Location;

import com.appnexus.opensdk.utils.Settings;

/**
 * Global request settings. No request is ever sent, so only the limit-tracking flag is kept
 * (the ad provider reads it back); the rest are accepted and dropped.
 */
public class SDKSettings {

    public static void setAAID(String aaid, boolean limitTrackingEnabled) {
        Settings.getSettings().limitTrackingEnabled = limitTrackingEnabled;
    }

    public static void disableAAIDUsage(boolean disable) {
    }

    public static void setAuctionTimeout(long auctionTimeoutMillis) {
    }

    public static void setLocationEnabled(boolean enabled) {
    }

    public static void setLocation(Location location) {
    }

    public static void setLocationDecimalDigits(int digits) {
    }
}
