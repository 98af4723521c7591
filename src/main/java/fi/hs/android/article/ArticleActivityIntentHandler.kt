/*
 * A deep-link entry activity that turns an incoming intent into an ArticleActivity launch intent.
 * For links whose host is "article", the article id comes from the first path segment and a link
 * event is sent. Any other link is treated as a web URL, and its path is parsed by
 * BoaLinkHandling. Both branches mark the source as an app link that carries the referrer.
 */
package fi.hs.android.article

import android.content.Context
import android.content.Intent
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.databinding.SnapNoLayoutDeepLinkActivity
import fi.hs.android.common.utils.BoaLinkHandling
import fi.hs.android.common.utils.getActionViewData

/**
 * Opens [ArticleActivity] for "article" URL scheme links and for article web links.
 */
class ArticleActivityIntentHandler : SnapNoLayoutDeepLinkActivity() {
    override fun getDeepLinkIntent(context: Context, intent: Intent): Intent? {
        return when (intent.data?.host) {
            "article" ->
                intent.data?.pathSegments?.getOrNull(0)?.let { articleId ->
                    logger.info("URL scheme link to article page. articleId = $articleId")
                    sendLinkEvent(intent, articleId)
                    ArticleActivity.createIntent(context, settings, articleId, ArticleSource.Builder.APP_LINK(supportReferrer).build())
                }
            else -> { // Handle web links
                getActionViewData(intent)?.path
                    ?.let { path -> BoaLinkHandling.getArticleIdFromUrl(path) }
                    ?.let { articleId ->
                        logger.info { "Start ArticleActivity for $articleId" }
                        ArticleActivity.createIntent(context, settings, articleId, ArticleSource.Builder.APP_LINK(supportReferrer).build())
                    }
                    ?: throw RuntimeException("Deep link article id is missing")
            }
        }
    }
}
