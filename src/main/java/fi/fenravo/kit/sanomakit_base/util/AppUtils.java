package fi.fenravo.kit.sanomakit_base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import fi.fenravo.kit.sanomakit_base.SKLogger;

public class AppUtils {

    /**
     * Blocks, so call it off the main thread. Gives null when no advertising id can be read.
     */
    public static String getAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info == null ? null : info.getId();
        } catch (Exception e) {
            SKLogger.log(SKLogger.LogType.WARNING, "Advertising id not available: " + e.getMessage());
            return null;
        }
    }

    /**
     * True when fine or coarse location permission is granted.
     */
    public static boolean isLocationAccessGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
