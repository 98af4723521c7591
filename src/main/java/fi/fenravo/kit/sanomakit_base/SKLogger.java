/*
 * Static logging gate: both log overloads end in the three-argument one. That method drops every
 * message while logEnabled is false, and otherwise writes it under the tag "SKit" at the matching
 * Android level.
 */
package fi.fenravo.kit.sanomakit_base;

import android.util.Log;

/**
 * The kit's log. Nothing is written unless logEnabled is set (FenravoKit.init copies
 * FenravoKit.DEBUG into it).
 */
public class SKLogger {
    private static final String TAG = "SKit";

    public static boolean logEnabled = false;

    public enum LogType {
        VERBOSE,
        DEBUG,
        WARNING,
        ERROR
    }

    public static void log(LogType type, String message) {
        // A null throwable makes the Log call write only the message.
        log(type, message, null);
    }

    public static void log(LogType type, String message, Throwable throwable) {
        if (!logEnabled) {
            return;
        }
        switch (type) {
            case VERBOSE:
                Log.v(TAG, message, throwable);
                break;
            case DEBUG:
                Log.d(TAG, message, throwable);
                break;
            case WARNING:
                Log.w(TAG, message, throwable);
                break;
            // ERROR lands here, as would any other non-null level.
            default:
                Log.e(TAG, message, throwable);
                break;
        }
    }
}
