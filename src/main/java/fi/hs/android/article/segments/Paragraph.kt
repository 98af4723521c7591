/*
 * Holds paragraph text as a Reader that needs a Context and renders it through the paragraph
 * delegate; append folds a following paragraph into this one, so consecutive paragraphs become one
 * segment, and paragraphCount keeps how many were merged.
 */
package fi.hs.android.article.segments

import android.content.Context
import android.text.SpannableStringBuilder
import com.fenravo.android.function.Reader
import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleParagraphDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.ui.EmbedWebView

class Paragraph(
        provider: ArticleDelegateProvider,
        paragraph: Reader<Context, CharSequence>,
        wrapper: Wrapper,
        val hasDropCap: Boolean,
) : DelegateBodyPart<ArticleParagraphDelegate.Data>(provider.articleBodyParagraph(wrapper), wrapper) {
    var paragraph = paragraph
        private set

    override var paragraphCount: Int = 1
        private set

    override fun data(
            fileChooserListener: EmbedWebView.FileChooserListener,
            article: Article
    ): ArticleParagraphDelegate.Data =
            ArticleParagraphDelegate.Data(
                    article,
                    paragraph
            )

    /**
     * The current reader is captured before the reassignment, because a lambda that read paragraph
     * directly would call itself; other.paragraph is read when the reader runs. Example: "A" and
     * "B", each with count 1, give "A\n\nB" with count 2.
     */
    fun append(other: Paragraph) {
        paragraphCount += other.paragraphCount
        val thisParagraph = paragraph
        paragraph = Reader<Context, CharSequence> { ctx -> SpannableStringBuilder.valueOf(thisParagraph.invoke(ctx)).append("\n\n").append(other.paragraph.invoke(ctx)) }
    }
}
