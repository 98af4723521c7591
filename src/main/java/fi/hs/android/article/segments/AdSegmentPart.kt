/*
 * Adds an in-article ad to a segment transaction, with a spacer before it when getSpacing returns
 * one for the previous body part. The shared idCounter gives the spacer its id.
 * ArticleAdSegmentHelper builds the ad from the remote ad config and the article's theme.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.ArticleAdSegmentHelper
import fi.hs.android.article.Wrapper
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.themeRes
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable

import java.util.concurrent.atomic.AtomicInteger

class AdSegmentPart(
    val adProvider: AdProvider,
    val adConfig: RemoteConfig.Ads.AdConfig,
    val idCounter: AtomicInteger,
    private val wrapper: Wrapper
) : RealBodyPart() {

    override fun add(
        provider: ArticleDelegateProvider,
        segmentProvider: SegmentProvider,
        transaction: Segment.SegmentTransaction,
        fileChooserListener: EmbedWebView.FileChooserListener,
        article: Article,
        isActive: Observable<Boolean>,
        prevBodyPart: BodyPart?
    ) {
        // The spacer is added first so it sits above the ad. Each spacer takes the next id from
        // the shared counter.
        getSpacing(prevBodyPart, this)?.apply {
            provider.articleResourceSpacer(wrapper, this).let {
                transaction.add(it.delegate, it.data(article, idCounter.getAndIncrement()))
            }
        }
        ArticleAdSegmentHelper.createInArticle(
            adConfig,
            adProvider,
            article,
            isActive,
            segmentProvider,
            article.themeRes
        )?.let {
            // When the helper returns null, no ad is added, but a spacer may already be in the
            // transaction.
            transaction.addSegment(it)
        }
    }
}
