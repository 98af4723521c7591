/*
 * Assembles the RemoteConfig.Ads value from remote config keys through Parser extensions. ads()
 * reads scalar keys with parseBoolean, parseDouble, parseLong and parseDuration. It reads JSON
 * keys with parseJson, passing a class or a parameterized type. Where parseJson yields null, some
 * results fall back to defaults and others stay null.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import fi.hs.android.common.api.config.RemoteConfig
import com.fenravo.android.time.milliseconds
import com.squareup.moshi.Types
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import java.lang.reflect.ParameterizedType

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

/**
 * Passed to parseDuration as the fallback for Key.AD_REQUEST_TIMEOUT.
 */
internal val DEFAULT_MAXIMUM_AD_REQUEST_AUCTION_TIMEOUT = 400.milliseconds

private fun Parser.getArticleBottomAd(): RemoteConfig.Ads.AdConfig? =
    parseJson(Key.ARTICLE_BOTTOM_AD, articleBottomAdType)

private fun Parser.getCoverAd(): RemoteConfig.Ads.CoverAdConfig? =
    parseJson(Key.COVER_AD, coverAdType)

/**
 * A null from parseJson becomes a default InArticleAds(), so this value is never null, unlike the
 * bottom and cover ads.
 */
private fun Parser.getInArticleAds(): RemoteConfig.Ads.InArticleAds =
    parseJson(Key.IN_ARTICLE_ADS, inArticleAdstype) ?: InArticleAds()

/**
 * Falls back to an empty set when parseJson yields null.
 */
private fun Parser.getAdsForbiddenKeywords(): Set<String> =
    parseJson(Key.ADS_FORBIDDEN_KEYWORDS, adsForbiddenKeywordsType) ?: setOf()

/**
 * Set<String> needs a ParameterizedType because Set::class.java alone carries no element type; the
 * getter builds a new one on each access.
 */
private val adsForbiddenKeywordsType: ParameterizedType
    get() = Types.newParameterizedType(Set::class.java, String::class.java)

private val inArticleAdstype: Class<InArticleAds>
    get() = InArticleAds::class.java

private val coverAdType: Class<CoverAdConfig>
    get() = CoverAdConfig::class.java

private val articleBottomAdType: Class<AdConfig>
    get() = AdConfig::class.java

internal fun Parser.ads(): RemoteConfig.Ads {
    val enabled = parseBoolean(Key.AD_SCALING_ENABLED)
    val inArticleAds = getInArticleAds()
    val articleBottomAd = getArticleBottomAd()
    val coverAd = getCoverAd()
    val forbiddenKeywords = getAdsForbiddenKeywords()
    val topReloadScreenRule = parseDouble(Key.AD_LAZY_LOADING_SCREEN_HEIGHTS_BEFORE_LOADING_ARTICLES)
    val bottomReloadScreenRule = parseDouble(Key.AD_LAZY_LOADING_SCREEN_HEIGHTS_BEFORE_LOADING_FEEDS)
    // Non-positive values become 8: 0 or -3 gives 8, while 5 stays 5.
    val maximumPlacementsInRequest = parseLong(Key.AD_MAXIMUM_PLACEMENTS_IN_REQUEST)
        .takeIf { it > 0 } ?: 8
    val maximumAuctionTimeout = parseDuration(
        Key.AD_REQUEST_TIMEOUT, DEFAULT_MAXIMUM_AD_REQUEST_AUCTION_TIMEOUT
    )
    // The unnamed null fills the fourth parameter, articleMiddleAd, so ads() never sets a middle
    // ad.
    return Ads(
        adScalingEnabled = enabled,
        inArticleAds = inArticleAds,
        articleBottomAd = articleBottomAd,
        null,
        coverAd = coverAd,
        forbiddenKeywords = forbiddenKeywords,
        lazyLoadingScreenHeightsBeforeLoadingArticles = topReloadScreenRule,
        lazyLoadingScreenHeightsBeforeLoadingFeeds = bottomReloadScreenRule,
        maximumPlacementsInRequest = maximumPlacementsInRequest,
        requestTimeout = maximumAuctionTimeout
    )
}
