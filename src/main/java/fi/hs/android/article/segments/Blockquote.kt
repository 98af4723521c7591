/*
 * Adds a block quote to an article body transaction. First comes an optional spacer, whose size
 * depends on the previous body part. Then each paragraph of the quote becomes its own citation
 * item, and each of these creates its own delegate.
 */
package fi.hs.android.article.segments

import android.content.Context
import android.text.Spanned
import com.fenravo.android.function.Reader
import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleBodyCitationDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

class Blockquote(
    private val body: List<Reader<Context, CharSequence>>,
    private val wrapper: Wrapper
) :
    RealBodyPart() {
    /**
     * There is one paragraph per entry in `body`, and each paragraph becomes one item.
     */
    override val paragraphCount: Int = body.size
    override fun add(
        provider: ArticleDelegateProvider,
        segmentProvider: SegmentProvider,
        transaction: Segment.SegmentTransaction,
        fileChooserListener: EmbedWebView.FileChooserListener,
        article: Article,
        isActive: Observable<Boolean>,
        prevBodyPart: BodyPart?
    ) {
        // An empty quote adds nothing, not even the spacer.
        if (paragraphCount > 0) {
            // A null spacing means no spacer is added before the quote.
            val deltaSize = getSpacing(prevBodyPart, this)
            deltaSize?.let {
                provider.articleResourceSpacer(
                    wrapper,
                    it
                ).apply { transaction.add(delegate, data(article, body)) }
            }
            // Items are added in paragraph order. The spacer, if any, is always added before them.
            body.forEach { text ->
                transaction.add(
                    provider.articleBodyBlockquote(wrapper)
                        .delegate,
                    ArticleBodyCitationDelegate.Data(
                        article,
                        text
                )
                )
            }
        }
    }
}
