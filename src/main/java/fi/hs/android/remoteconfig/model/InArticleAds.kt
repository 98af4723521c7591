/*
 * Wraps the in-article ad list for RemoteConfig.Ads.InArticleAds, defaulting to an empty list when
 * absent.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
data class InArticleAds(
        override val ads: List<InArticleAd> = emptyList()
) : RemoteConfig.Ads.InArticleAds
