/*
 * Builds the quiet notification shown while background downloads run, and registers its channel
 * first on systems that use channels.
 */
package fi.hs.android.lanecontentservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.fenravo.android.colorFromAttr
import com.fenravo.android.extensions.notificationManager

class LcForegroundNotification(private val context: Context) {

    fun build(): Notification {
        // Channels exist only from Android O onward, and older versions ignore the builder's
        // channel id, so no channel is created there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with the same id does not duplicate it, so build can run on
            // every start. Low importance with no lights or vibration keeps it silent.
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.notification_channel_background_downloads),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                this.enableLights(false)
                this.enableVibration(false)
            }.also {
                context.notificationManager.createNotificationChannel(it)
            }
        }
        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(
                context.getString(R.string.maggio_download_service_notification_backgound_downloads)
            )
            .setSmallIcon(R.drawable.notification_logo)
            .setColor(colorFromAttr(context, R.attr.snap_color_brand_1))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setAutoCancel(false)
            .build()
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "LcForegroundNotification.NOTIFICATION_CHANNEL_ID"
    }
}
