/*
 * Builds, for a tapped view, an Intent that opens the article activity for one fixed article id.
 */
package fi.hs.android.article

import android.content.Intent
import android.view.View
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.providers.ComponentProvider

class ArticleLinkIntentFactory(
        private val componentProvider: ComponentProvider,
        private val articleId: String
) : (View) -> Intent {

    /**
     * Uses the tapped view's context and tags the launch with the article HTML link source.
     */
    override fun invoke(widget: View): Intent = componentProvider.createArticleActivityIntent(
            widget.context,
            articleId,
            ArticleSource.Builder.ARTICLE_HTML_LINK.build()
    )
}
