/*
 * Video body part that binds the provider's video delegate for the given wrapper to data pairing
 * the article's id with this video.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleBodyVideoDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.EmbedWebView

class Video(
    provider: ArticleDelegateProvider,
    private val video: fi.hs.android.common.api.model.Video,
    wrapper: Wrapper
) : DelegateBodyPart<ArticleBodyVideoDelegate.Data>(provider.articleBodyVideo(wrapper), wrapper) {

    /**
     * The file chooser listener is ignored; only the article id and the stored video are passed
     * on.
     */
    override fun data(fileChooserListener: EmbedWebView.FileChooserListener, article: Article): ArticleBodyVideoDelegate.Data {
        return ArticleBodyVideoDelegate.Data(article.id, video)
    }
}
