/*
 * Holds process-wide device state in static fields along with the helpers that fill them.
 * initSettings seeds the advertising id and enabled flag from the caller's track id or saved
 * preferences and checks location. It then asks Google Play services for the advertising info on a
 * new thread and passes the result to getAdIdThreadFinished, which overwrites and saves those
 * values. Because the fields are plain statics written from that thread, readers such as the
 * payload builder see whatever has been set when they run. The other helpers report device name,
 * connection type, location mode and location permission.
 */
package io.garleren.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GLSystemInformation
{
    /**
     * Read by the payload constructor and updated from the background thread that initSettings
     * starts.
     */
    public static boolean advertIdEnabled = false;
    public static String advertId = null;
    public static boolean locationEnabled = false;
    public static boolean forceIpOnly = false;

    public static String getApiVersion()
    {
        return "3.2.4";
    }

    /**
     * The fixed string returned here is used as the id fallback when no advertising id is known.
     */
    public static String getDeviceId()
    {
        return "android_id";
    }

    public static boolean isGenerallySupported()
    {
        return true;
    }

    public static String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive check avoids repeating the maker, e.g. manufacturer "acme" with model
        // "X1" gives "Acme X1", and model "acme X1" also gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character changes; null or empty input yields an empty string.
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Returns the shorter value once an id is known.
     */
    public static int advertIdDelay()
    {
        if (advertId != null)
            return 500;
        else
            return 1000;
    }

    public static void initSettings(final Context context, final String trackId)
    {
        // Setting the track id before the thread starts makes it visible to callers at once; the
        // thread sets it again.
        if (trackId != null)
        {
            advertId = trackId;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                if (trackId != null)
                {
                    advertId = trackId;
                } else {
                    // Without a track id the cached id from preferences is used until the Play
                    // services lookup completes; it is null if none was ever saved.
                    advertId = GLSharedPreferences.getAdvertId(context);
                }
                advertIdEnabled = GLSharedPreferences.getAdvertIdEnabled(context); // By default also enable!

                // check to see if they have enabled location services
                locationEnabled = GLSystemInformation.isLocationEnabled(context) && GLSystemInformation.hasLocationPermission(context);

                // This must happen in a thread other than main
                AdvertisingIdClient.Info adInfo = null;
                // The lookup blocks, so it runs on this background thread; any failure leaves
                // adInfo null.
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                } catch(Exception e) {
                    // no advertising info available; handled as null below
                }
                getAdIdThreadFinished(adInfo, context, trackId);
            }
        }).start();
    }

    // Executed in a background thread!
    public static void getAdIdThreadFinished(final AdvertisingIdClient.Info adInfo, Context context, final String trackId)
    {
        // With advertising info, a track id still takes priority over the platform id, the enabled
        // flag follows the limit-ad-tracking setting, and both are saved for the next
        // initSettings. Without info only a track id is applied and nothing is saved.
        if (adInfo != null)
        {
            // Use our track id, if specified
            if (trackId != null)
                advertId = trackId;
            else
                advertId = adInfo.getId();

            advertIdEnabled = !adInfo.isLimitAdTrackingEnabled();

            // cache settings again!
            GLSharedPreferences.saveAdvertId(context, advertId);
            GLSharedPreferences.saveAdvertIdEnabled(context, advertIdEnabled);
        }
        else if (trackId != null)
        {
            // Use our track id, if specified
            if (trackId != null)
                advertId = trackId;
        }
    }

    // -1 unknown, 1 wifi, 2 mobile, 0 none
    public static int getConnectionType(Context context)
    {
        // Returns -1 without the network state permission; otherwise Wi-Fi takes priority over
        // mobile, and 0 means neither is connected or connecting.
        PackageManager packageManager = context.getPackageManager();
        int permission = packageManager.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName());
        if (permission != PackageManager.PERMISSION_GRANTED)
            return -1;

        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifiNetwork.isConnectedOrConnecting())
            return 1;
        else if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
            return 2;
        return 0;
    }

    public static boolean isLocationEnabled(Context context)
    {
        int locationMode = 0;

        try {
            // If the setting is missing, locationMode stays 0, which equals LOCATION_MODE_OFF, so
            // location counts as off; the result also updates the static flag.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        locationEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        return locationEnabled;
    }

    public static boolean hasForcedIpOnly()
    {
        return forceIpOnly;
    }

    public static void setHasForcedIpOnly(boolean value)
    {
        forceIpOnly = value;
    }

    public static boolean hasLocationPermission(Context context)
    {
        // Forcing IP-only reports no permission whatever is granted, so initSettings then sets
        // locationEnabled to false; otherwise either the fine or the coarse grant is enough.
        if (forceIpOnly)
            return false;

        return (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }
}
