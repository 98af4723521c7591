/*
 * Shows a fact box label string as a segment of the label delegate that the provider picks for the
 * wrapper.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleFactBoxLabelDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.EmbedWebView

class FactBoxLabel(
        provider: ArticleDelegateProvider,
        private val label: String,
        wrapper: Wrapper,
) : DelegateBodyPart<ArticleFactBoxLabelDelegate.Data>(provider.articleFactBoxLabel(wrapper), wrapper) {
    /**
     * Only the label goes into the data; the article and the file chooser listener are ignored.
     */
    override fun data(fileChooserListener: EmbedWebView.FileChooserListener, article: Article): ArticleFactBoxLabelDelegate.Data =
            ArticleFactBoxLabelDelegate.Data(label)

}
