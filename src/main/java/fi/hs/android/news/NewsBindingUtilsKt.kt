/*
 * Helpers for news items: reuse or create an item's iframe web view, set a click handler that
 * opens a related teaser's target, and handle a main article click by reporting it before starting
 * an activity. ArticleId targets open the article screen through the item's component provider,
 * while Url targets open a view intent.
 */
@file:JvmName("NewsBindingUtilsKt")

package fi.hs.android.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.fenravo.android.state.tracker
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.IFrame
import fi.hs.android.common.api.model.Target
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.network.UrlUtils
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

internal fun getExistingWebView(data: NewsSegment.Data, context: Context): IFrameWebView? {
    return data.ingressWebView?.apply {
        // Points the cached view at the current layout's context before it is reused.
        baseContext = context
    }
}

internal fun createWebView(
    urlUtils: UrlUtils,
    context: Context,
    ingressIFrame: IFrame
): IFrameWebView =
    IFrameWebView(context).apply {
        setAspectRatio(ingressIFrame.ratio)
        loadUrl(urlUtils.addCookieConsent(ingressIFrame.src))
    }

fun onArticleClick(v: View, data: NewsSegment.Data?) {
    // Only teaser items with a non-null target get a listener; other items leave the view's
    // existing listener unchanged.
    data?.let {
        (data.laneItem as? Teaser)?.let { teaser ->
            teaser.target?.let { target ->
                v.setOnClickListener {
                    onRelatedArticleClickAction(it, data, target)
                }
            }
        }
    }
}

private fun onRelatedArticleClickAction(v: View, data: NewsSegment.Data, target: Target) {
    try {
        data.onTeaserClicked.invoke(data.laneItem.id)

        val intent = when (target) {
            is Target.ArticleId -> {
                // The source is marked as related here. Any exception from this block or from
                // startActivity is logged and tracked rather than thrown.
                data.componentProvider.createArticleActivityIntent(
                    v.context,
                    target.articleId,
                    data.articleSource.copy(source = "related")
                        .build(data.laneItem.peAnalyticsMetadata)
                )
            }
            is Target.Url -> Intent(Intent.ACTION_VIEW, Uri.parse(target.url))
        }
        v.context.startActivity(intent)
    } catch (e: Exception) {
        logger.error(e) { "Failed to open related article" }
        tracker.logException(e)
    }
}


fun onArticleClickAction(context: Context, analytics: Analytics, data: NewsSegment.Data) {
    // Nothing happens, not even the click callback, when articleIds is null.
    data.articleIds?.let { articleIds ->
        val teaser = data.laneItem
        val page = data.page

        // calculate 1-indexed position of clicked teaser in the lane the teaser is positioned on
        val position = when (teaser.target) {
            is Target.ArticleId -> articleIds.indexOfFirst { it.value == teaser.id }.inc()
            is Target.Url -> 0
        }.toString()

        // The position is text. With article ids a, b, c and teaser id b it is "2". An id that is
        // not in the list gives -1 plus one, which is "0", the same value Url targets get.
        data.onTeaserClicked.invoke(teaser.id)
        data.sendAnalyticsEvent.invoke(page?.name ?: "", "", position)

        if (page?.isFeed(RemoteConfig.Page.FeedType.SAVED_ARTICLES) == true) {
            analytics.sendEvent(
                category = "ui-action",
                action = "click",
                label = "open_article_from_saved_articles_list"
            )
        }

        val intent = when (val target = teaser.target) {
            is Target.ArticleId -> {
                // Unlike the related path, the full id list is passed along with the opened id,
                // and no exception handling wraps this start.
                data.componentProvider.createArticleActivityIntent(
                    context,
                    target.articleId,
                    data.articleSource.build(teaser.peAnalyticsMetadata),
                    articleIds.map(ArticleId::value)
                )
            }
            is Target.Url -> Intent(Intent.ACTION_VIEW, Uri.parse(target.url))
        }
        context.startActivity(intent)
    }
}
