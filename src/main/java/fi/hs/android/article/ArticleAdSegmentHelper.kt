/*
 * Builds the optional in-article, middle and bottom ad segments for an article. Each method
 * returns null when the ad provider rejects the article, and the middle and bottom ones also
 * return null when the remote config has no ad config for that slot. Only the middle segment is
 * given an ad id; the other two pass null.
 */
package fi.hs.android.article

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable

object ArticleAdSegmentHelper {

    fun createInArticle(
        adConfig: RemoteConfig.Ads.AdConfig,
        adProvider: AdProvider,
        article: Article,
        isActive: Observable<Boolean>,
        segmentProvider: SegmentProvider,
        themeRes: Int?
    ): Segment<out Any?>? {
        // This check uses the canArticleHaveAdverts overload without the remote config, and the ad
        // config comes from the caller rather than from remote config.
        article.takeIf { adProvider.canArticleHaveAdverts(it) }.let { articleOrNull ->
            return articleOrNull?.let {
                segmentProvider.createInArticleAdSegment(
                    adConfig,
                    null,
                    adProvider,
                    it,
                    isActive,
                    themeRes
                )
            }
        }
    }

    /**
     * The ad config comes from articleMiddleAd, and adId is passed through, possibly null.
     */
    fun createMiddle(
        adProvider: AdProvider,
        adId: Int?,
        article: Article,
        remoteConfig: RemoteConfig,
        isActive: Observable<Boolean>,
        segmentProvider: SegmentProvider,
        themeRes: Int?
    ): Segment<out Any?>? =
        remoteConfig.ads.articleMiddleAd
            ?.takeIf { adProvider.canArticleHaveAdverts(article, remoteConfig) }
            ?.let { adConfig ->
                segmentProvider.createArticleAdSegment(
                    adConfig,
                    adId,
                    adProvider,
                    article,
                    isActive,
                    themeRes
                )
            }

    /**
     * Same as createMiddle, except that it reads articleBottomAd and always passes a null ad id.
     */
    fun createBottom(
        adProvider: AdProvider,
        article: Article,
        isActive: Observable<Boolean>,
        remoteConfig: RemoteConfig,
        segmentProvider: SegmentProvider,
        themeRes: Int?
    ): Segment<out Any?>? = remoteConfig.ads.articleBottomAd
        ?.takeIf { adProvider.canArticleHaveAdverts(article, remoteConfig) }
        ?.let { adConfig ->
            segmentProvider.createArticleAdSegment(
                adConfig,
                null,
                adProvider,
                article,
                isActive,
                themeRes
            )
        }
}
