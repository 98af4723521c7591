/*
 * Makes an iframe body part into a segment for the embedded delegate, passing it the URL
 * utilities, the iframe, the reload trigger and the file chooser listener that add supplies.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.ArticleReloadTrigger
import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleBodyEmbeddedDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.ui.EmbedWebView

class Embedded(
        provider: ArticleDelegateProvider,
        private val urlUtils: UrlUtils,
        private val iframe: ArticleBodyPart.IFrame,
        private val reloadTrigger: ArticleReloadTrigger,
        wrapper: Wrapper,
) : DelegateBodyPart<ArticleBodyEmbeddedDelegate.Data>(provider.articleBodyEmbedded(wrapper), wrapper) {

    /**
     * The article is not used, and the file chooser listener comes from the caller of add rather
     * than the constructor, so the segment gets whichever listener the current add call passes.
     */
    override fun data(
            fileChooserListener: EmbedWebView.FileChooserListener,
            article: Article
    ): ArticleBodyEmbeddedDelegate.Data =
            ArticleBodyEmbeddedDelegate.Data(
                    urlUtils,
                    fileChooserListener,
                    iframe,
                    reloadTrigger,
            )
}
