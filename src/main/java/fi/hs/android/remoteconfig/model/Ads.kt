package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import fi.hs.android.common.api.config.RemoteConfig

/**
 * The article and cover ad configs may be null, while inArticleAds and the remaining settings are
 * always present.
 */
public data class Ads(
    public override val adScalingEnabled: Boolean,
    public override val inArticleAds: RemoteConfig.Ads.InArticleAds,
    public override val articleBottomAd: RemoteConfig.Ads.AdConfig?,
    public override val articleMiddleAd: RemoteConfig.Ads.AdConfig?,
    public override val coverAd: RemoteConfig.Ads.CoverAdConfig?,
    public override val forbiddenKeywords: Set<String>,
    public override val lazyLoadingScreenHeightsBeforeLoadingArticles: Double,
    public override val lazyLoadingScreenHeightsBeforeLoadingFeeds: Double,
    public override val maximumPlacementsInRequest: Long,
    public override val requestTimeout: Duration
) : RemoteConfig.Ads
