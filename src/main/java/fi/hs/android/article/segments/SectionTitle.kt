/*
 * Renders a section title string with its article as title data; unlike the other delegate parts,
 * the delegate comes from the subclass constructor rather than being picked from the provider
 * here.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleTitleDelegate
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.EmbedWebView

abstract class SectionTitle(
        delegate: ArticleDelegate<ArticleTitleDelegate.Data, *>,
        val title: String,
        wrapper: Wrapper
    ) : DelegateBodyPart<ArticleTitleDelegate.Data>(delegate, wrapper) {

    override fun data(
            fileChooserListener: EmbedWebView.FileChooserListener,
            article: Article
    ): ArticleTitleDelegate.Data =
            ArticleTitleDelegate.Data(
                    article,
                    title
            )

}
