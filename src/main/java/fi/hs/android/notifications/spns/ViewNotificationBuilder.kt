/*
 * Builds notifications that open a named app view. The tap intent comes from componentProvider for
 * viewName, and the expanded style shows the app name above the alert text.
 */
package fi.hs.android.notifications.spns

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.zallavex.spns.client.android.SPNSMessage

import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.notifications.R

class ViewNotificationBuilder(
    val componentProvider: ComponentProvider,
    val viewName: String
) : DefaultNotificationBuilder() {

    /**
     * A new intent is created on each call, so the tap target depends only on the viewName given
     * at construction.
     */
    override fun getContentIntent(context: Context, message: SPNSMessage): PendingIntent? {
        val intent: Intent = componentProvider.createFrontActivityIntentByName(context, viewName)

        return createPendingIntent(context, intent)
    }

    override fun getStyle(context: Context, message: SPNSMessage): NotificationCompat.Style? =
        NotificationCompat.BigTextStyle()
            .setBigContentTitle(context.getString(R.string.app_name))
            .bigText(message.alertMessage)
}
