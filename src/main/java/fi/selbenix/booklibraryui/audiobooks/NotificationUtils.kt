/*
 * Creates the audiobook notification channel, and supplies the channel ID that the channel and its
 * notifications must share.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import fi.selbenix.booklibraryui.R

object NotificationUtils {

    fun configureNotificationChannel(context: Context) {
        // Notification channels exist only from API 26, so older versions need no setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { return }

        // IMPORTANCE_LOW shows the notification without sound.
        val channel = NotificationChannel(
            notificationChannelId(context),
            context.getString(R.string.audiobooksNotificationChannel),
            NotificationManager.IMPORTANCE_LOW
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose ID already exists does not recreate it, so calling this
        // repeatedly is harmless.
        notificationManager.createNotificationChannel(channel)
    }

    fun notificationChannelId(context: Context): String {
        return context.getString(R.string.audiobooks_notification_channel_id)
    }
}
