/*
 * Runs an IntentService that saves one article and reports the outcome as a notification.
 * createIntent stores the article id as a string extra through the articleId property, and
 * onHandleIntent reads it back. While the save runs, the service stays in the foreground with an
 * indeterminate progress notification. The save itself runs inside sync, bounded by
 * SAVE_ARTICLE_TIMEOUT, and the SavedArticlesService callback calls done to end the wait. The
 * callback then posts a result notification and schedules its removal. After sync returns, the
 * service leaves the foreground, which also removes the progress notification.
 */
package fi.hs.android.saved

import android.app.IntentService
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.fenravo.android.colorFromAttr
import com.fenravo.android.done
import com.fenravo.android.extensions.notificationManager
import com.fenravo.android.intentString
import com.fenravo.android.runInUi
import com.fenravo.android.sync
import com.fenravo.android.time.seconds
import fi.hs.android.common.SnapUtils
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserStateService
import org.koin.android.ext.android.getKoin

/**
 * Saves the article given in the received intent and shows the result
 * as a notification.
 *
 * - Defines a static service intent-creating helper method,
 *   by defining the properties to be used in this service
 * - Extracts these properties from the received intent,
 *   and calls appropriate methods from this class
 *
 **/
class SaveArticleIntentService : IntentService("SaveArticleIntentService") {

    companion object {
        /**
         * Delegate property backed by an intent string extra: createIntent sets it, and
         * onHandleIntent reads it.
         */
        var Intent.articleId: String by intentString()

        fun createIntent(context: Context, articleId: String) =
            Intent(context, SaveArticleIntentService::class.java).apply {
                this.articleId = articleId
            }
    }

    /**
     * Resolved from Koin on first access rather than when the service is constructed.
     */
    val savedArticlesService: SavedArticlesService by lazy {
        getKoin().get<SavedArticlesService>()
    }

    public override fun onHandleIntent(intent: Intent?) {
        // A null intent carries no article id, so the method returns before going to the
        // foreground.
        intent ?: return

        logger.debug { "onHandleIntent" }
        logger.debug { "Saving article: ${intent.articleId}, savedArticlesService" }
        // Start foreground keeps the service running and prevents it from being closed automatically
        startForeground(
            SaveArticleIntentService::class.hashCode(),
            NotificationCompat.Builder(this, "NotificationsBuilder.HS_NEWS_NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(R.drawable.notification_logo)
                .setColor(colorFromAttr(R.attr.snap_color_brand_1))
                .setContentTitle(getString(R.string.saved_saving_article))
                .setProgress(0, 0, true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                .build()
        )

        // The add call reports back through a callback, and done() inside it ends this sync block,
        // so the foreground notification stays up while the save is pending.
        sync("SaveArticleIntentService.onHandleIntent", SAVE_ARTICLE_TIMEOUT) {
            savedArticlesService.add(intent.articleId) { id: String, on: Boolean, result: UserStateService.Result ->
                logger.debug { "Saved article: $id - result: $result, set: $on" }
                // done() is called before the notification work, so the wait ends as soon as the
                // result arrives.
                done()

                // Deriving the id from the current time gives each result notification its own id,
                // so a new result does not replace an earlier one.
                val notificationId = System.currentTimeMillis().hashCode()
                // The when covers all three results and maps each to its message.
                val toastText = getString(when (result) {
                    UserStateService.Result.SUCCESS -> R.string.saved_toast_article_saved
                    UserStateService.Result.NOT_LOGGED_IN -> R.string.saved_toast_login_to_save_article
                    UserStateService.Result.FAIL -> R.string.saved_toast_article_save_failed
                })

                val builder = NotificationCompat.Builder(
                    this@SaveArticleIntentService,
                    "NotificationsBuilder.HS_NEWS_NOTIFICATION_CHANNEL_ID"
                )
                    .setSmallIcon(R.drawable.notification_logo)
                    .setColor(colorFromAttr(R.attr.snap_color_brand_1))

                notificationManager.notify(
                    notificationId,
                    builder
                        .setContentTitle(toastText)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                        .build()
                )

                // Only on success is the article's own notification, keyed by
                // SnapUtils.articleNotificationId(id), cancelled.
                if (result == UserStateService.Result.SUCCESS) {
                    val articleNotificationId = SnapUtils.articleNotificationId(id)
                    notificationManager.cancel(articleNotificationId)
                }

                // The result notification is cancelled 5 seconds later on the UI thread, after this
                // method has returned.
                runInUi(5.seconds) { notificationManager.cancel(notificationId) }
            }
        }
        logger.debug { "Article saved ${intent.articleId}" }
        // Passing true also removes the progress notification posted by startForeground.
        stopForeground(true)
    }
}
