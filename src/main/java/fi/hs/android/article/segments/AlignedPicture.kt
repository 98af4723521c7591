/*
 * Shows a picture beside a run of paragraphs, with the delegate chosen from the alignment at
 * construction. Callers feed paragraphs through addUnlessFull until it returns false.
 * paragraphCount reports the summed weight, and data passes the article, picture and gathered
 * paragraphs to the delegate.
 */
package fi.hs.android.article.segments

import android.content.Context

import com.fenravo.android.function.Reader

import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleBodyParagraphAlignedPictureDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.ui.EmbedWebView

open class AlignedPicture(
    provider: ArticleDelegateProvider,
    private val picture: BoaPicture,
    alignment: ArticleBodyPart.Alignment,
    wrapper: Wrapper,
) : DelegateBodyPart<ArticleBodyParagraphAlignedPictureDelegate.Data>(
    when (alignment) {
        ArticleBodyPart.Alignment.LEFT -> provider.articleBodyParagraphLeftAlignedPicture(wrapper)
        ArticleBodyPart.Alignment.RIGHT -> provider.articleBodyParagraphRightAlignedPicture(wrapper)
        ArticleBodyPart.Alignment.CENTER -> provider.articleBodyParagraphLeftAlignedPicture(wrapper)
    },
    wrapper
) {

    // This is the sum of the counts given to addUnlessFull, not the number of entries in
    // paragraphs.
    private var _paragraphCount: Int = 0
    override val paragraphCount: Int
        get() = _paragraphCount
    private val paragraphs = mutableListOf<Reader<Context, CharSequence>>()

    override fun data(fileChooserListener: EmbedWebView.FileChooserListener, article: Article) =
        ArticleBodyParagraphAlignedPictureDelegate.Data(article, picture, paragraphs)

    // Accepts paragraphs until at least three have been collected
    fun addUnlessFull(paragraph: Reader<Context, CharSequence>, count: Int): Boolean {
        // Room is checked before adding, so the total can overshoot. With counts 2 and then 2 it
        // reaches 4, and the next call stores nothing and returns false.
        val hasRoom = paragraphCount < 3
        if (hasRoom) {
            paragraphs.add(paragraph)
            _paragraphCount += count
        }
        return hasRoom
    }
}
