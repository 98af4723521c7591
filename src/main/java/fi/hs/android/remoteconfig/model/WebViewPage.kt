/*
 * A web-view page read from remote config with a name, an id and a URL. It also carries an
 * optional description, top-bar widgets and a split-test variant. It reports false for every
 * feature or feed query. equals and hashCode compare all six properties by value, like a data
 * class would.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
class WebViewPage(
        override val name: String,
        override var description: String?,
        override val id: String,
        override val topBarWidgets: List<RemoteConfig.Page.TopBarWidget> = emptyList(),
        override val splitTestVariant: String?,
        override val url: String
) : RemoteConfig.Page.WebViewPage() {
    override fun isFeature(featureType: RemoteConfig.Page.FeatureType): Boolean = false

    override fun isFeed(feedType: RemoteConfig.Page.FeedType): Boolean = false

    override fun toString(): String {
        return "WebViewPage(" +
                "name=$name, " +
                "description=$description, " +
                "id=$id, " +
                "topBarWidgets=$topBarWidgets, " +
                "splitTestVariant=$splitTestVariant, " +
                "url=$url" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // This check names this class, so an instance of another RemoteConfig.Page.WebViewPage
        // subclass is never equal to this one.
        if (other !is WebViewPage) {
            return false
        }
        return name == other.name &&
                description == other.description &&
                id == other.id &&
                topBarWidgets == other.topBarWidgets &&
                splitTestVariant == other.splitTestVariant &&
                url == other.url
    }

    /**
     * Combines the same six fields as equals, with 31 as the multiplier, so equal pages hash
     * alike. A null description or a null variant adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + topBarWidgets.hashCode()
        result = 31 * result + (splitTestVariant?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        return result
    }
}
