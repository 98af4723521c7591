/*
 * Closes a fact box with a footer segment whose data is factBoxCounter after it is incremented.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.Wrapper
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.EmbedWebView

class FactBoxFooter(
        provider: ArticleDelegateProvider,
        wrapper: Wrapper,
) : DelegateBodyPart<Any>(provider.articleFactBoxFooter(wrapper), wrapper) {

    /**
     * Each call moves the counter on, so building data twice gives two different values.
     */
    override fun data(fileChooserListener: EmbedWebView.FileChooserListener, article: Article): Any =
            ++factBoxCounter

}
