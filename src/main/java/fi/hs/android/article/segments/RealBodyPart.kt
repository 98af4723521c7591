/*
 * Base for body parts that add segments to an article's segment transaction; add gets the previous
 * part so a subclass can adapt to what comes before it, and paragraphCount is 0 unless a subclass
 * overrides it.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

sealed class RealBodyPart : BodyPart() {
    open val paragraphCount: Int = 0

    abstract fun add(
            provider: ArticleDelegateProvider,
            segmentProvider: SegmentProvider,
            transaction: Segment.SegmentTransaction,
            fileChooserListener: EmbedWebView.FileChooserListener,
            article: Article,
            isActive: Observable<Boolean>,
            prevBodyPart: BodyPart?,
    )
}
