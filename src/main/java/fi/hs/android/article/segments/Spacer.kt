/*
 * Adds a spacer segment to an article's segment transaction and counts no paragraphs. The spacing
 * comes from spaceRes when it is given, otherwise from getSpacing applied to the previous body
 * part and this one. When both are null, nothing is added.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.Wrapper
import fi.hs.android.article.delegate.ArticleSpacerDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

class Spacer(
        private val wrapper: Wrapper,
        private val spaceRes: Int?,
        private val id: Int
) : RealBodyPart() {

    /**
     * Spacers hold no text, so they add zero to the article's paragraph count.
     */
    override val paragraphCount: Int = 0

    override fun add(provider: ArticleDelegateProvider, segmentProvider: SegmentProvider, transaction: Segment.SegmentTransaction, fileChooserListener: EmbedWebView.FileChooserListener, article: Article, isActive: Observable<Boolean>, prevBodyPart: BodyPart?) {
        val space = spaceRes ?: getSpacing(prevBodyPart, this)
        space?.let {
            // The delegate is built for this wrapper and spacing, and its data is keyed by the
            // article and this spacer's id.
            provider.articleResourceSpacer(wrapper, it)
                    .let { spacer: ArticleSpacerDelegate ->
                        transaction.add(spacer.delegate, spacer.data(article, id))
                    }
        }
    }
}
