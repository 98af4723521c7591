package fi.pridarel.googlecast.service;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * Builds and shows the cast service's notification; the app gives its look.
 */
public interface PlaybackNotificationHelper {
    /** The id of the service's foreground notification. */
    int getGoogleCastServiceNotificationId();

    /** Shown until something is cast. */
    Notification getEmptyNotification();

    /** The image shown when the content has none or it can't be loaded. */
    Bitmap getNotificationFallbackImage();

    void displayNotification(boolean isInForeground, NotificationMetadata metadata);
}
