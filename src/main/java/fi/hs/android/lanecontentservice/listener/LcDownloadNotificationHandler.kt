/*
 * Turns download callbacks into one notification per issue. The start of the download and progress
 * updates post a low-importance progress notification. Success replaces it with a ready-to-read
 * notification that opens the papers view when tapped, and an error cancels it. All notifications
 * share one numeric id and use the issue id as their tag, so each post for an issue replaces that
 * issue's previous one.
 */
package fi.hs.android.lanecontentservice.listener

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.fenravo.android.extensions.notificationManager
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.lanecontentservice.R

/**
 * Shows a download's progress in a notification, and once done a notification that the issue
 * can be read; opening the issue removes it.
 */
class LcDownloadNotificationHandler(
    private val context: Context,
    private val componentProvider: ComponentProvider
) : LcDownloaderListener {

    override fun onStart(issue: Issue) = Unit

    /**
     * The start of the download shows the bar at zero, under the same title as the progress
     * updates.
     */
    override fun onDownloadStart(issue: Issue) = notify(issue, context.getString(R.string.maggio_download_service_notification_starting_download), 0f)

    override fun onProgress(issue: Issue, progress: Float) =
        notify(issue, context.getString(R.string.maggio_download_service_notification_starting_download), progress)

    override fun onReadyForPresentation(issue: Issue) = Unit

    override fun onSuccess(issue: Issue) =
        notify(issue, context.getString(R.string.maggio_download_service_notification_paper_loaded), null)

    /**
     * Cancelling by the issue's tag removes whichever of the progress or ready notifications is
     * showing.
     */
    override fun onError(issue: Issue, reverseProgress: Boolean, errorMessage: String, toastTextId: Int?, throwable: Throwable?) =
        removeDownloadReadyNotification(issue.id)

    fun removeDownloadReadyNotification(issueId: String?) {
        // The tag and id together must match what notify posted for the cancel to find it.
        context.notificationManager.cancel(issueId, NOTIFICATION_ID)
    }

    /**
     * A null progress is the notification of a finished download, which opens the papers.
     */
    private fun notify(issue: Issue, title: String, progress: Float?) {
        // Notification channels exist only from Android O; creating an existing channel again is
        // allowed, so this runs on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.notificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.notification_channel_downloads),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        // setOnlyAlertOnce stops the repeated progress updates for the same tag and id from
        // sounding again.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(issue.productAndDate(context))
            .setSmallIcon(R.drawable.notification_logo)
            .setOnlyAlertOnce(true)
        if (progress != null) {
            // progress is a fraction of 100: 0.425 becomes 42 because toInt truncates. Ongoing
            // keeps the user from swiping the notification away during the download.
            builder.setProgress(100, (progress * 100).toInt(), false).setOngoing(true)
        } else {
            // Auto-cancel removes the notification on tap. The request code is the issue id's
            // hash, so each issue gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes
            // one that already exists.
            builder.setSubText(context.getString(R.string.maggio_download_service_notification_ready_to_read))
                .setAutoCancel(true)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        issue.id.hashCode(),
                        componentProvider.createFrontActivityIntent(context, ComponentProvider.FrontActivityFragment.PAPERS),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
        }
        // Because issue.id is the tag, posts for one issue replace each other, while different
        // issues show side by side.
        context.notificationManager.notify(issue.id, NOTIFICATION_ID, builder.build())
    }

    private companion object {
        /**
         * One fixed id is shared by all issues; the tag keeps them apart.
         */
        const val NOTIFICATION_ID = 214335723
        const val NOTIFICATION_CHANNEL_ID = "LcDownloadNotificationHandler.NOTIFICATION_CHANNEL_ID"
    }
}
