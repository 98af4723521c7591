/*
 * Records the ids of posted notifications in a comma-separated string preference, keeps the 20
 * newest and cancels the older ones through the given NotificationManager. Both methods lock on
 * the same preference object, so their read-modify-write steps on the stored list don't
 * interleave.
 */
package fi.hs.android.notifications

import android.app.NotificationManager
import android.content.Context
import fi.hs.android.common.api.notifications.NotificationTracker
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

internal fun notificationTracker(context: Context) = object : NotificationTracker {

    private val notificationLimitPreference =
        ObservablePreferenceFactory.create(context, "NotificationPreferences")
            .stringPreference("NOTIFICATION_LIMIT")

    override fun addNotification(notificationManager: NotificationManager, notificationId: Int) {
        synchronized(notificationLimitPreference) {
            // Splitting an empty stored value yields one empty string, which the filter drops, so
            // a fresh preference gives an empty list.
            val notificationIdList = notificationLimitPreference.value.split(",").filter{ it.isNotEmpty() }
            // The new id goes first and distinct keeps the first occurrence, so re-adding an id
            // moves it to the front: stored "5,3" plus 3 gives [3,5].
            val superList = (listOf(notificationId.toString()) + notificationIdList).distinct()
            // Keep only the 20 most recent notifications, cancel the older ones
            superList.drop(20).forEach {
                notificationManager.cancel(it.toInt())
            }
            notificationLimitPreference.setValue(superList.take(20).joinToString(","))
        }
    }

    override fun cancelNotification(notificationManager: NotificationManager, notificationId: Int) {
        synchronized(notificationLimitPreference) {
            notificationManager.cancel(notificationId)
            // Drops every copy of the cancelled id and any empty entries, then writes the shorter
            // list back.
            val superList = notificationLimitPreference.value.split(",").filter{ it.isNotEmpty() && it != notificationId.toString() }
            notificationLimitPreference.setValue(superList.joinToString(","))
        }
    }
}
