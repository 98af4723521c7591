// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry
// serves: an analytics service that accepts the calls, keeps identities and consents in memory and
// sends nothing. Only the members the app calls.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class MobileCore {
    static final String TAG = "AdobeStandIn";

    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Runs [callback] once the registered extensions are ready (here: at once). */
    public static void start(AdobeCallback<?> callback) {
        if (application == null) {
            Log.e(TAG, "start called before setApplication");
            return;
        }
        if (callback != null) callback.call(null);
    }

    public static void configureWithAppID(String id) {
        log("configured with app id " + id);
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
        log("privacy status " + status);
    }

    static MobilePrivacyStatus getPrivacyStatus() {
        return privacyStatus;
    }

    public static void setAdvertisingIdentifier(String id) {
        log("advertising identifier " + id);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        log("lifecycle start");
    }

    public static void lifecyclePause() {
        log("lifecycle pause");
    }

    static void log(String message) {
        if (logLevel == LoggingMode.VERBOSE || logLevel == LoggingMode.DEBUG) Log.d(TAG, message);
    }
}
