package fi.hs.android.common.api.notifications

import android.app.NotificationManager

/**
 * Keeps count of the app's shown notifications so the oldest can be cancelled.
 */
interface NotificationTracker {
    fun addNotification(notificationManager: NotificationManager, notificationId: Int)

    fun cancelNotification(notificationManager: NotificationManager, notificationId: Int)
}
