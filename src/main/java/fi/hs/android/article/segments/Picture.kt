/*
 * Shows a body picture through the picture delegate that the provider gives for the wrapper,
 * tagging the picture with the article's id.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleBodyPictureDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.ui.EmbedWebView

class Picture(
        provider: ArticleDelegateProvider,
        private val picture: BoaPicture,
        wrapper: Wrapper
) : DelegateBodyPart<ArticleBodyPictureDelegate.Data>(provider.articleBodyPicture(wrapper), wrapper) {

    /**
     * Only article.id is passed, not the whole article, together with the picture given at
     * construction; the file chooser listener is ignored.
     */
    override fun data(
            fileChooserListener: EmbedWebView.FileChooserListener,
            article: Article
    ): ArticleBodyPictureDelegate.Data =
            ArticleBodyPictureDelegate.Data(
                    article.id,
                    picture
            )
}
