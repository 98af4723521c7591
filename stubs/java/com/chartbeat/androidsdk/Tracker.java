// Stand-in for the Chartbeat tracker (com.chartbeat.androidsdk), which no registry serves. The app
// gives it no endpoint, so it keeps the state of the view being tracked and writes each reported
// value to the log (tag "Chartbeat"). Only the members the app calls.
package com.chartbeat.androidsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collection;

public final class Tracker {

    private static final String TAG = "Chartbeat";

    private static String accountId;
    private static String domain;
    private static String viewId;

    private Tracker() {
    }

    public static synchronized void setupTracker(String accountId, String domain, Context context) {
        Tracker.accountId = accountId;
        Tracker.domain = domain;
        report("setupTracker", accountId + " " + domain);
    }

    public static synchronized void stopTracker() {
        report("stopTracker", accountId);
        accountId = null;
        domain = null;
        viewId = null;
    }

    public static void trackView(Context context, String viewId, String title) {
        trackView(context, viewId, title, -1, -1, -1, -1);
    }

    /**
     * Starts tracking the given view; the scroll and size values are -1 when not measured.
     */
    public static synchronized void trackView(Context context, String viewId, String title, int scrollPositionTop,
                                              int scrollWindowHeight, int totalContentHeight, int fullyRenderedDocWidth) {
        if (accountId == null) {
            Log.w(TAG, "trackView before setupTracker: " + viewId);
            return;
        }
        // The context and the scroll and size values are dropped, and only domain, view id and
        // title reach the log, while the Chartbeat tracker sends the scroll and size values to its
        // servers.
        Tracker.viewId = viewId;
        report("trackView", domain + " " + viewId + " " + title);
    }

    public static synchronized void userLeftView(String viewId) {
        if (viewId != null && viewId.equals(Tracker.viewId)) {
            Tracker.viewId = null;
        }
        report("userLeftView", viewId);
    }

    public static void userInteracted() {
        report("userInteracted", viewId);
    }

    public static void userTyped() {
        report("userTyped", viewId);
    }

    public static void setAppReferrer(String referrer) {
        report("setAppReferrer", referrer);
    }

    public static void setSections(String sections) {
        report("setSections", sections);
    }

    public static void setSections(Collection<String> sections) {
        setSections(TextUtils.join(",", sections));
    }

    public static void setAuthors(String authors) {
        report("setAuthors", authors);
    }

    public static void setAuthors(Collection<String> authors) {
        setAuthors(TextUtils.join(",", authors));
    }

    public static void setZones(String zones) {
        report("setZones", zones);
    }

    public static void setZones(Collection<String> zones) {
        setZones(TextUtils.join(",", zones));
    }

    public static void setViewLoadTime(float seconds) {
        report("setViewLoadTime", String.valueOf(seconds));
    }

    public static void setUserAnonymous() {
        report("user", "anonymous");
    }

    public static void setUserLoggedIn() {
        report("user", "logged in");
    }

    public static void setUserPaid() {
        report("user", "paid");
    }

    private static void report(String what, String value) {
        Log.i(TAG, what + ": " + value);
    }
}
