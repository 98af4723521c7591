/*
 * Gathers a snapshot of device, app, telephony, Wi-Fi and battery facts into fields that Gson
 * serializes under the annotated JSON names. The Context constructor fills the fields section by
 * section, each in its own try block. A failure in one section leaves that section's fields at
 * whatever they already held and does not stop the sections after it. Advertising and location
 * values are read from the static state in GLSystemInformation, so they reflect whatever that
 * class has set by the time the payload is built. The no-argument constructor leaves every field
 * at its Java default.
 */
package io.garleren.sdk.network;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.annotations.SerializedName;

import io.garleren.sdk.utils.GLSystemInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class GLRequestPayload {

    @SerializedName("advertIdEnabled") private boolean advertIdEnabled;
    @SerializedName("advertId") private String advertId;
    @SerializedName("api") private String api;
    @SerializedName("bundle") private String bundle;
    @SerializedName("locale") private String locale;
    @SerializedName("device") private String device;
    @SerializedName("system") private String system;
    @SerializedName("vendorId") private String vendorId;

    @SerializedName("platform") private String platform;
    @SerializedName("lat") public Double lat;
    @SerializedName("lon") public Double lon;
    /**
     * A primitive, so it is always present in the JSON, as 0 unless a caller sets it.
     */
    @SerializedName("decimals") public int decimals;
    @SerializedName("course") public Float course;
    @SerializedName("speed") public Float speed;
    @SerializedName("ftime") public Long ftime;
    @SerializedName("locationState") private int locationState;
    @SerializedName("connection") private int connection;

    // app version
    @SerializedName("bundleVersionCode") private int bundleVersionCode;
    @SerializedName("bundleVersionName")
    private String bundleVersionName;

    // - telephony
    @SerializedName("carrierName")
    private String carrierName;
    @SerializedName("isoCountryCode")
    private String isoCountryCode;
    @SerializedName("currentRadioAccessTechnology")
    private String currentRadioAccessTechnology;
    @SerializedName("mobileNetworkCode")
    private String mobileNetworkCode;
    @SerializedName("isRoaming")
    private boolean isRoaming;

    // - networks
    @SerializedName("networks")
    private ArrayList<HashMap<String, String>> networks;

    // - battery
    @SerializedName("batteryLevel")
    private Float batteryLevel;

    @SerializedName("batteryState")
    private int batteryState;

    /**
     * Boxed fields stay null here, and Gson omits null fields by default.
     */
    public GLRequestPayload()
    {
    }

    public GLRequestPayload(Context context)
    {
        // - advertising
        try {
            advertIdEnabled = GLSystemInformation.advertIdEnabled;
            String currentAdvertId = GLSystemInformation.advertId;
            // While no advertising id is known yet, the fixed string from getDeviceId is sent in
            // its place.
            advertId = currentAdvertId != null ? currentAdvertId : GLSystemInformation.getDeviceId();
            api = GLSystemInformation.getApiVersion();
            // bundle is reused for the version lookup below; if this block fails before this
            // point, bundle stays null.
            bundle = context.getApplicationContext().getPackageName();
        } catch (Exception e) {
            // keep defaults
        }

        // - basic
        try {
            device = GLSystemInformation.getDeviceName();
            locale = Locale.getDefault().toString();
            system = String.valueOf(Build.VERSION.RELEASE);
            String currentAdvertId = GLSystemInformation.advertId;
            vendorId = currentAdvertId != null ? currentAdvertId : GLSystemInformation.getDeviceId();

            // Location fields are zeroed rather than left null so they appear in the JSON even
            // without a fix; the public ones can be overwritten by callers afterwards.
            ftime = 0L;
            lat = 0.0;
            decimals = 0;
            lon = 0.0;
            speed = 0.0f;
            course = 0.0f;
            // This zero remains if getConnectionType throws, because the enabled flag further down
            // is then never read.
            locationState = 0;

            platform = "android";
            connection = GLSystemInformation.getConnectionType(context);
            locationState = GLSystemInformation.locationEnabled ? 1 : 0;
        } catch (Exception e) {
            // keep defaults
        }

        // app version
        try {
            // The lookup uses the package name captured earlier; only NameNotFoundException is
            // caught here, so any other exception from this block leaves the constructor.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(bundle, 0);
            bundleVersionCode = packageInfo.versionCode;
            bundleVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            bundleVersionCode = 0;
            bundleVersionName = "";
        }

        // - telephony
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Null answers become empty strings so each field carries a value; the network type is
            // sent as its numeric constant in text form.
            carrierName = telephonyManager.getSimOperatorName() != null ? telephonyManager.getSimOperatorName() : "";
            isoCountryCode = telephonyManager.getSimCountryIso() != null ? telephonyManager.getSimCountryIso() : "";
            currentRadioAccessTechnology = "" + telephonyManager.getNetworkType();
            mobileNetworkCode = telephonyManager.getNetworkOperator() != null ? telephonyManager.getNetworkOperator() : "";
            isRoaming = telephonyManager.isNetworkRoaming();
        } catch (Exception e) {
            // keep defaults
        }

        // - networks
        try {
            networks = new ArrayList<>();
            // Wi-Fi details are added only with the Wi-Fi state permission; otherwise networks
            // stays an empty list, and it holds at most one entry, for the current connection.
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED)
            {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                HashMap<String, String> network = new HashMap<>();
                network.put("ssid", wifiInfo.getSSID());
                network.put("bssid", wifiInfo.getBSSID());
                networks.add(network);
            }
        } catch (Exception e) {
            // keep defaults
        }

        // - battery
        try {
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without subscribing to later ones.
            Intent batteryStatus = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int plugged = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;
            int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

            // Level is turned into a fraction of scale, e.g. level 45 with scale 100 gives 0.45; a
            // missing or invalid reading gives -1.0.
            batteryLevel = level >= 0 && scale > 0 ? (float) level / (float) scale : -1.0f;
            // The raw plug-in extra is sent as is, or -1 when no battery intent was returned.
            batteryState = plugged;
        } catch (Exception e) {
            // keep defaults
        }
    }
}
