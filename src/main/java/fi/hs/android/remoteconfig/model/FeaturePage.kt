/*
 * A page model whose JSON adapter Moshi generates from the constructor; topBarWidgets may be
 * omitted, and then it defaults to an empty list.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
data class FeaturePage (
    override val name: String,
    override var description: String?,
    override val id: String,
    override val topBarWidgets: List<RemoteConfig.Page.TopBarWidget> = emptyList(),
    override val splitTestVariant: String?,
    override val featureType: RemoteConfig.Page.FeatureType
) : RemoteConfig.Page.FeaturePage() {
    /**
     * This page never counts as a feed of any type; only isFeature can match, by equality with
     * featureType.
     */
    override fun isFeed(feedType: RemoteConfig.Page.FeedType) = false
    override infix fun isFeature(featureType: RemoteConfig.Page.FeatureType) = this.featureType == featureType
}
