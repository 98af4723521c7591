/*
 * Builds the push notification for one article on top of DefaultNotificationBuilder, replacing the
 * title, large icon, big-text style, custom expanded view and tap intent. Every one of these
 * getters reads article data through withArticleData. That method uses the section and image URL
 * passed to the constructor when both are present. Otherwise it waits on the article database and
 * keeps that result in articleData for later calls. On API 24 and up the expanded view is a
 * RemoteViews layout with share, save and optional listen buttons; below that only the big-text
 * style is used. Each button becomes a PendingIntent made by the base-class helpers.
 */
package fi.hs.android.notifications.spns

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.fenravo.android.extensions.realSize
import com.fenravo.android.extensions.smaller
import com.fenravo.android.extensions.windowManager
import com.zallavex.spns.client.android.SPNSMessage

import fi.hs.android.common.NotificationAsyncPictureLoader
import fi.hs.android.common.SnapUtils
import fi.hs.android.common.api.analytics.Action
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.isTtsEnabled
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.database.waitForUpdate
import fi.hs.android.notifications.R

import info.ljungqvist.yaol.Observable

class ArticleNotificationBuilder(
    private val articleDb: ArticleDatabase,
    private val componentProvider: ComponentProvider,
    remoteConfigComponent: Observable<out RemoteConfig>,
    private val articleId: String,
    private val section: String?,
    private val imageUrl: String?
) : DefaultNotificationBuilder() {

    /**
     * Delegated to the remote config observable; read for the listen-from-notification switch and
     * for building picture URLs.
     */
    private val config by remoteConfigComponent

    /**
     * The id depends only on articleId, not on the message, and the same value is put into the
     * launch intents as NOTIFICATION_ID.
     */
    override fun getNextId(message: SPNSMessage): Int = SnapUtils.articleNotificationId(articleId)

    override fun getTitle(context: Context, message: SPNSMessage): CharSequence? {
        // Falls back to the base title when departmentTitle is null, which is the case when the
        // database lookup did not succeed.
        return withArticleData(context) { it.departmentTitle } ?: super.getTitle(context, message)
    }

    override fun getCustomBigContentView(context: Context, message: SPNSMessage): RemoteViews? {
        // Custom views are only built from API 24; returning null here pairs with getStyle, which
        // supplies a big-text style on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return null

        // The image layout, with a separate variant from API 31, is chosen only when a main
        // picture was loaded; otherwise the plain text layout is used.
        val remoteViews = withArticleData(context) {
            if (it.mainPicture != null) {
                RemoteViews(
                    context.packageName,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.layout.notifications_article_image_v31
                    else R.layout.notifications_article_image
                ).apply {
                    setImageViewBitmap(R.id.notificationsImage, it.mainPicture)
                }
            } else null
        } ?: RemoteViews(context.packageName, R.layout.notifications_article_text)

        with(remoteViews) {
            setTextViewText(R.id.notificationsText, message.alertMessage)
            // Share opens the same launch activity as a tap, but with NOTIFICATION_SHARE set to
            // true.
            setOnClickPendingIntent(R.id.notificationsShare, shareIntent(context, message))

            R.id.notificationsSave.also {
                setTextViewText(it, context.getString(R.string.generic_save_label))
                setOnClickPendingIntent(it, saveIntent(context))
            }

            // The listen button needs both TTS enabled on the device context and the remote config
            // flag; otherwise it is hidden rather than left without an action.
            if (context.isTtsEnabled && config.audio.listenFromNotifications) {
                setOnClickPendingIntent(R.id.notificationsListen, listenIntent(context))
            } else {
                setViewVisibility(R.id.notificationsListen, View.GONE)
            }
        }

        return remoteViews
    }

    override fun getStyle(context: Context, message: SPNSMessage): NotificationCompat.Style? {
        // If there is a custom view, no need to construct style as it will be ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return null

        // On API 23 and below the title is the department title, or the app name when there is
        // none.
        return NotificationCompat.BigTextStyle()
            .setBigContentTitle(
                withArticleData(context) { it.departmentTitle } ?: context.getString(R.string.app_name)
            )
            .bigText(message.alertMessage)
    }

    override fun getLargeIcon(context: Context, message: SPNSMessage): Bitmap? {
        // Uses the square picture sized for the large icon, falling back to the base icon when no
        // picture was loaded.
        return withArticleData(context) { it.mainPictureSquare } ?: super.getLargeIcon(
            context,
            message
        )
    }

    override fun getContentIntent(context: Context, message: SPNSMessage): PendingIntent {
        return readIntent(context, message)
    }

    private fun readIntent(context: Context, message: SPNSMessage) =
        createPendingIntent(context, createLaunchIntent(context, articleId, message, false))

    private fun shareIntent(context: Context, message: SPNSMessage) =
        createPendingIntent(context, createLaunchIntent(context, articleId, message, true))

    private fun listenIntent(context: Context) = createPendingServiceIntent(
        context,
        componentProvider.createAudioArticleTtsPlayIntent(context, articleId)
    )

    private fun saveIntent(context: Context) =
        createPendingServiceIntent(context, componentProvider.createSaveArticleService(context, articleId))

    /**
     * CLEAR_TASK together with NEW_TASK starts the activity in a fresh task, clearing any existing
     * one, which also allows launching from a non-activity context.
     */
    private fun createLaunchIntent(context: Context, articleId: String, spnsMessage: SPNSMessage, share: Boolean): Intent =
        componentProvider.createLaunchActivityIntent(context, articleId, Action.Notif.value)
            .putExtra("NOTIFICATION_ID", getNextId(spnsMessage))
            .putExtra("NOTIFICATION_SHARE", share)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * A lookup that fails is stored as an ArticleData with all three fields null, so callers see
     * null values rather than a missing object.
     */
    private data class ArticleData(
        val departmentTitle: String?,
        val mainPictureSquare: Bitmap?,
        val mainPicture: Bitmap?
    )

    /**
     * Holds the result of the database branch only; the constructor-data branch never writes it.
     */
    private var articleData: ArticleData? = null

    /**
     * With section and imageUrl both given, the ArticleData is rebuilt, and its pictures fetched
     * again, on every call; only the database result is reused across calls.
     */
    private fun <T> withArticleData(
        context: Context,
        body: (articleData: ArticleData) -> T
    ): T {
        var articleData = this.articleData

        // If we were given initial data, try it first
        if (articleData == null) {
            val sectionNonNul = section
            val imageUrlNonNul = imageUrl

            // Both values are required: for example, a section with a null imageUrl skips this
            // branch and goes to the database.
            articleData =
                if (sectionNonNul != null && imageUrlNonNul != null) ArticleData(
                    departmentTitle = sectionNonNul,
                    mainPictureSquare = getMainPictureSquare(context, imageUrlNonNul),
                    mainPicture = getMainPicture(context, imageUrlNonNul)
                ) else null
        }

        // Otherwise, wait for db operation to complete and use its result instead.
        if (articleData == null) {
            // Any result other than Success becomes the all-null ArticleData, and that value is
            // cached too, so later calls do not query again.
            articleData = articleDb.getArticle(articleId).waitForUpdate(
                articleDb.isArticleLoading(articleId)
            ).let { result ->
                when (result) {
                    is DbResult.Success -> result.value.let {
                        ArticleData(
                            departmentTitle = it.sectionTitle,
                            mainPictureSquare = getMainPictureSquare(context, it.mainPicture?.squareUrl),
                            mainPicture = getMainPicture(context, it.mainPicture?.url)
                        )
                    }
                    else -> ArticleData(
                        departmentTitle = null,
                        mainPictureSquare = null,
                        mainPicture = null
                    )
                }
            }
            this.articleData = articleData
        }

        return body(articleData)
    }

    /**
     * The target width is the platform large-icon height dimension, so the square picture fits the
     * notification icon slot.
     */
    private fun getMainPictureSquare(context: Context,
                                     imageUrl: String?
    ): Bitmap? {
        return imageUrl?.let {
            getPicture(
                context,
                it,
                context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
            )
        }
    }

    /**
     * The width is the shorter side of the display's real size, e.g. 1080 for a 1080×2400 screen;
     * below API 24 no picture is loaded, since the custom view is not used there.
     */
    @Suppress("DEPRECATION")
    private fun getMainPicture(context: Context,
                               imageUrl: String?
    ): Bitmap? {
        return imageUrl?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                null
            } else {
                getPicture(
                    context,
                    it,
                    context.windowManager.defaultDisplay.realSize.smaller
                )
            }
        }
    }

    /**
     * The same width goes into the remote-config URL and into the loader, so the requested image
     * and the decoded bitmap match in size.
     */
    private fun getPicture(
        context: Context,
        imageUrl: String,
        width: Int
    ) = NotificationAsyncPictureLoader.getNotificationBitmap(
        context,
        config.picture.getFinalUrl(imageUrl, width),
        width
    )

    companion object
}
