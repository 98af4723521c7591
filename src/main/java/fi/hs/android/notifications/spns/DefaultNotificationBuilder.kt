/*
 * Supplies fixed defaults for the notification library's builder getters: channel, logo, brand
 * color, alert text, priority, importance, visibility, sound, category and vibration. Subclasses
 * such as ArticleNotificationBuilder override the content getters and use the two protected
 * helpers to create immutable PendingIntents for activities and services.
 */
package fi.hs.android.notifications.spns

import android.annotation.TargetApi
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.fenravo.android.colorFromAttr
import com.fenravo.android.isNotNull
import com.fenravo.android.extensions.notificationManager
import com.zallavex.spns.client.android.BasicPushNotificationBuilder
import com.zallavex.spns.client.android.SPNSMessage

import fi.hs.android.notifications.R

abstract class DefaultNotificationBuilder : BasicPushNotificationBuilder() {
    /**
     * The package-qualified name calls the top-level getNextId function; an unqualified call would
     * resolve to this member and recurse.
     */
    override fun getNextId(message: SPNSMessage): Int = fi.hs.android.notifications.spns.getNextId(message)
    /**
     * Before API 26 there are no channels, so the news channel id is returned; from API 26 the
     * silent channel is used only if it has been registered, because getNotificationChannel
     * returns null otherwise.
     */
    override fun getChannelId(context: Context, message: SPNSMessage): String =
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            || !context.notificationManager.getNotificationChannel("NotificationsBuilder.HS_NEWS_SILENT_NOTIFICATION_CHANNEL_ID")
                .isNotNull
        ) {
            "NotificationsBuilder.HS_NEWS_NOTIFICATION_CHANNEL_ID"
        } else {
            "NotificationsBuilder.HS_NEWS_SILENT_NOTIFICATION_CHANNEL_ID"
        }

    override fun getSmallIcon(context: Context, message: SPNSMessage): Int =
        R.drawable.notification_logo

    override fun getColor(context: Context, message: SPNSMessage): Int? =
        context.colorFromAttr(R.attr.snap_color_brand_1)

    override fun getText(context: Context, message: SPNSMessage): String? = message.alertMessage
    override fun getPriority(
        context: Context,
        message: SPNSMessage
    ): Int? = NotificationCompat.PRIORITY_DEFAULT

    override fun getVisibility(context: Context, message: SPNSMessage): Int? =
        NotificationCompat.VISIBILITY_PUBLIC

    override fun getSound(context: Context, message: SPNSMessage): Uri {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

    override fun getChannelName(context: Context, message: SPNSMessage): String {
        return context.getString(R.string.notification_settings_channel_news)
    }

    override fun getVibrationPattern(context: Context, message: SPNSMessage): LongArray {
        // Waits 0 ms, then vibrates for 500 ms.
        return longArrayOf(0, 500)
    }

    protected fun createPendingIntent(context: Context, intent: Intent): PendingIntent {
        // The current time truncated to Int gives each PendingIntent its own request code, so a
        // new one does not replace an earlier one built from an equal intent; two created in the
        // same millisecond share a code.
        val requestCode = System.currentTimeMillis().toInt()

        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    protected fun createPendingServiceIntent(context: Context, intent: Intent): PendingIntent {
        val requestCode = System.currentTimeMillis().toInt()

        return PendingIntent.getService(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    /**
     * Matches the value of NotificationCompat.CATEGORY_RECOMMENDATION.
     */
    override fun getCategory(context: Context, message: SPNSMessage): String? = "recommendation"

    @TargetApi(Build.VERSION_CODES.N)
    override fun getNotificationImportance(context: Context, message: SPNSMessage): Int =
        NotificationManager.IMPORTANCE_DEFAULT

    override fun isVibrationEnabled(context: Context, message: SPNSMessage): Boolean = true
}
