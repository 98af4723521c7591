// Stand-in for Google Analytics for Android (com.google.android.gms.analytics): play-services-analytics is served but
// its implementation (play-services-analytics-impl) is not, so it cannot run. An analytics service: the app's crash
// reporter hands it exceptions, which are written to the log (tag "GoogleAnalytics") and sent nowhere.
// Only the members the app calls.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
