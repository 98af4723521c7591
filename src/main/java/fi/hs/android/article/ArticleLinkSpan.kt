package fi.hs.android.article

import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.providers.ComponentProvider

/** A link in the body text to another article, opened in the article screen. */
class ArticleLinkSpan(componentProvider: ComponentProvider, articleId: String) : InternalLinkSpan({ view ->
    componentProvider.createArticleActivityIntent(view.context, articleId, ArticleSource.Builder.RELATED(null).build())
})
