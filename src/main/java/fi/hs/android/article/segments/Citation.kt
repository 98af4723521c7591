/*
 * Turns a fixed citation text into a body part for the citation delegate that the provider gives
 * for the wrapper, with the article and the text as segment data.
 */
package fi.hs.android.article.segments

import com.fenravo.android.function.Reader
import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleBodyCitationDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.EmbedWebView

class Citation(
        provider: ArticleDelegateProvider,
        private val text: String,
        wrapper: Wrapper
) : DelegateBodyPart<ArticleBodyCitationDelegate.Data>(provider.articleBodyCitation(wrapper), wrapper) {
    /**
     * The file chooser listener is ignored, and Reader.pure wraps the text so the delegate gets it
     * as a Reader.
     */
    override fun data(
            fileChooserListener: EmbedWebView.FileChooserListener,
            article: Article
    ): ArticleBodyCitationDelegate.Data =
            ArticleBodyCitationDelegate.Data(
                    article,
                    Reader.pure(text)
            )

}
