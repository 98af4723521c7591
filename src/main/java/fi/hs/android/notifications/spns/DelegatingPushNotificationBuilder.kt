/*
 * Routes each push message to a concrete builder chosen from its extraData and forwards every
 * PushNotificationBuilder call to it. notificationBuilder reads the "tag", "viewName" and
 * "articleId" entries to pick a Maggio download, view or article builder, or
 * noPushNotificationBuilder when none applies. Dependencies live in companion lateinit properties
 * that init must fill before the first message arrives. Each overridden method builds a fresh
 * delegate, so the choice and the debug logging are repeated on every call.
 */
package fi.hs.android.notifications.spns

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context

import com.fenravo.android.extensions.getNotificationManager
import com.zallavex.spns.client.android.PushNotificationBuilder
import com.zallavex.spns.client.android.SPNSMessage

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.laneContentService.LaneContentService

import info.ljungqvist.yaol.Observable

class DelegatingPushNotificationBuilder
    : PushNotificationBuilder {

    override fun buildNotificationChannel(
        context: Context,
        message: SPNSMessage,
        manager: NotificationManager
    ): NotificationChannel? = notificationBuilder(message)
                .buildNotificationChannel(context, message, manager)

    // The id comes from whichever builder this message maps to, not from a shared counter here.
    override fun getNextId(message: SPNSMessage): Int = notificationBuilder(message).getNextId(message)

    override fun buildNotificationChannelGroup(
        context: Context,
        message: SPNSMessage,
        manager: NotificationManager
    ): NotificationChannelGroup? = notificationBuilder(message)
                .buildNotificationChannelGroup(context, message, manager)

    // Only article notifications are registered with the tracker. Registration happens before the
    // notification is built and uses getNextId from the same delegate instance.
    override fun buildNotification(context: Context, message: SPNSMessage): Notification? = notificationBuilder(message)
            .apply {
                if (this is ArticleNotificationBuilder) {
                    notificationTracker.addNotification(context.getNotificationManager(), getNextId(message))
                }
            }
            .buildNotification(context, message)

    // Public so callers can ask which builder a message maps to. It never returns null, because
    // any null branch result falls back to noPushNotificationBuilder.
    fun notificationBuilder(message: SPNSMessage): PushNotificationBuilder {
        logger.debug { "Handle push: $message" }
        logger.debug { " --- alertMessage: ${message.alertMessage}" }
        logger.debug { " --- requestId: ${message.requestId}" }
        logger.debug { " --- extraData: ${message.extraData}" }
        logger.debug { " --- toDataUri: ${message.toDataUri()}" }

        // Pick the builder by the message tag; missing or empty ids fall back to no notification
        return when {
            // Tag matching is exact and case sensitive. For example, a tag of "maggio" skips this
            // branch and is handled as an article push.
            message.extraData["tag"] == "Maggio" -> {
                DownloadMaggioNotificationBuilder(laneContentService, analytics)
            }
            message.extraData["tag"] == "view" -> {
                message.extraData["viewName"]
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { viewName ->
                        ViewNotificationBuilder(componentProvider, viewName)
                    }
            }
            else -> {
                // Any other tag, including a missing one, lands here. For example, extraData
                // {"articleId":"123"} gives an article builder with a null section and a null
                // image.
                message.extraData["articleId"]
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { articleId ->
                        val section: String? = message.extraData["section"]
                        val image: String? = message.extraData["image"]
                        ArticleNotificationBuilder(db, componentProvider, remoteConfigComponent, articleId, section, image)
                    }
            }
        } ?: noPushNotificationBuilder
    }

    // Shared by all instances. Reading a property before init has assigned it throws
    // UninitializedPropertyAccessException, and only the properties used by the chosen branch are
    // read.
    companion object {
        lateinit var db: ArticleDatabase
        lateinit var analytics: Analytics
        lateinit var componentProvider: ComponentProvider
        lateinit var remoteConfigComponent: Observable<out RemoteConfig>
        lateinit var laneContentService: LaneContentService
        lateinit var notificationTracker: NotificationTracker

        /**
         * Must run before the first push is handled. Calling it again replaces every dependency
         * for later messages.
         */
        fun init(
            analytics: Analytics,
            componentProvider: ComponentProvider,
            db: ArticleDatabase,
            laneContentService: LaneContentService,
            notificationTracker: NotificationTracker,
            remoteConfigComponent: Observable<out RemoteConfig>
        ) {
            this.analytics = analytics
            this.componentProvider = componentProvider
            this.db = db
            this.laneContentService = laneContentService
            this.notificationTracker = notificationTracker
            this.remoteConfigComponent = remoteConfigComponent
        }
    }
}
