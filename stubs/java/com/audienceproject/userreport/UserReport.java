// Stand-in for the AudienceProject UserReport SDK (com.audienceproject.userreport), which no registry
// serves: an audience measurement service that accepts the configuration and the screen views and
// sends nothing; each view is written to the log (tag "UserReport"). Only the members the app calls.
package com.audienceproject.userreport;

import android.content.Context;
import android.util.Log;

public final class UserReport {
    private static final String TAG = "UserReport";

    private final String publisherId;
    private final String mediaId;
    private boolean anonymousTracking;

    private UserReport(String publisherId, String mediaId) {
        this.publisherId = publisherId;
        this.mediaId = mediaId;
    }

    public static UserReport configure(Context context, String publisherId, String mediaId, Boolean debug) {
        return new UserReport(publisherId, mediaId);
    }

    public void setAnonymousTracking(boolean anonymous) {
        anonymousTracking = anonymous;
    }

    public void trackScreenView() {
        Log.d(TAG, "screen view " + publisherId + "/" + mediaId + (anonymousTracking ? " (anonymous)" : ""));
    }

    public void trackSectionScreenView(String sectionId) {
        Log.d(TAG, "section screen view " + sectionId + (anonymousTracking ? " (anonymous)" : ""));
    }
}
