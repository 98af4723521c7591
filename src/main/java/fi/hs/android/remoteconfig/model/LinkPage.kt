/*
 * Models a remote-config page that points to a URL, with topBarWidgets empty unless given and a
 * description that can be reassigned.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
data class LinkPage(
        override val name: String,
        override var description: String?,
        override val id: String,
        override val topBarWidgets: List<RemoteConfig.Page.TopBarWidget> = emptyList(),
        override val splitTestVariant: String?,
        override val url: String
) : RemoteConfig.Page.Link() {

    /**
     * Both checks return false for every type, so a link page never counts as a feature or a feed.
     */
    override fun isFeature(featureType: RemoteConfig.Page.FeatureType): Boolean {
        return false
    }

    override fun isFeed(feedType: RemoteConfig.Page.FeedType): Boolean {
        return false
    }
}
