/*
 * Handles an incoming link URI by logging its parts, then acting on its host: it opens a tag page,
 * opens an article, or posts a local notification for an article. The injected componentProvider
 * builds the intents for the tag and article screens, and sendLinkEvent runs after each of those
 * starts. Any exception is logged instead of propagated, and finish always follows, so the
 * activity never stays on screen.
 */
package fi.fenravo.snap.app

import android.app.Notification
import android.os.Bundle
import com.fenravo.android.extensions.notificationManager
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.SnapNoLayoutActivity
import fi.hs.android.notifications.spns.DelegatingPushNotificationBuilder
import fi.hs.android.notifications.spns.spnsMessage
import kotlin.concurrent.thread
import org.koin.android.ext.android.inject

class LinkCaptureActivity : SnapNoLayoutActivity() {
    val componentProvider: ComponentProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            val report = intent.data?.run {
                listOf(
                    "link: $this",
                    "scheme: $scheme",
                    "userInfo: $userInfo",
                    "host: $host",
                    "path: $path",
                ) + pathSegments.mapIndexed { index, segment -> "[$index]segment: $segment" } +
                    "Query: $query" +
                    queryParameterNames.map { "[$it]param: ${getQueryParameter(it)}" }
            }
            logger.debug((listOf("onCreate !") + (report ?: emptyList())).joinToString("\n"))

            when (intent.data?.host) {
                "tag" -> {
                    // Reading segment 0 of a path with no segments throws, and the outer catch
                    // logs it.
                    intent.data?.pathSegments?.get(0)?.let { tagId ->
                        logger.info { "URL scheme link to tag page. tagId = $tagId" }
                        startActivity(componentProvider.createLaunchActivityIntentByTag(applicationContext, tagId))
                        sendLinkEvent(intent, tagId)
                    }
                }
                "open" -> {
                    intent.data?.pathSegments?.get(0)?.let { articleId ->
                        startActivity(componentProvider.createFrontActivityIntentById(this, articleId))
                        sendLinkEvent(intent, articleId)
                    }
                }
                "notification" -> {
                    intent.data?.pathSegments?.get(0)?.let { articleId ->
                        logger.info { "URL scheme notification for article. articleId = $articleId" }
                        // Wraps the article id in a push-style message so the push notification
                        // builder can be reused for it.
                        val central = spnsMessage(alertMessage = "empty", extraData = mapOf("articleId" to articleId))
                        val builder = DelegatingPushNotificationBuilder()

                        // Built off the main thread, as pushes are: the article's picture is loaded blocking.
                        thread {
                            // If the builder yields no notification, nothing is posted.
                            val notification: Notification = builder.buildNotification(applicationContext, central) ?: return@thread

                            // The notification id comes from the builder for this message.
                            notificationManager.notify(builder.getNextId(central), notification)
                        }
                    }
                }
                else -> {
                    logger.warn { "Unsupported link host: ${intent.data?.host}" }
                }
            }
        } catch (e: Exception) {
            logger.warn(e) { "Failed to handle link" }
        }
        // Runs after success or failure, and the notification thread keeps running after the
        // activity finishes.
        finish()
    }
}
