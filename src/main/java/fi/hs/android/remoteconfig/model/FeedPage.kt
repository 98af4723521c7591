/*
 * Holds one feed page's remote config, read from JSON by the Moshi adapter generated from its
 * constructor, where a missing topBarWidgets, onboardingCardStack or sendPersonalizedAnalytics
 * falls back to its default. equals, hashCode and toString cover all ten properties, and the two
 * type checks answer only as a feed page.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Page.FeatureType
import fi.hs.android.common.api.config.RemoteConfig.Page.FeedType
import fi.hs.android.common.api.config.RemoteConfig.Page.TopBarWidget

@JsonClass(generateAdapter = true)
class FeedPage(
    override val name: String,
    override var description: String?,
    override val id: String,
    override val topBarWidgets: List<TopBarWidget> = emptyList(),
    override val splitTestVariant: String?,
    override val feedType: FeedType,
    override val url: String,
    override val onboardingCardStack: List<String> = emptyList(),
    val sendPersonalizedAnalytics: Boolean = false,
    override val articleImpressionSource: String?
) : RemoteConfig.Page.FeedPage() {

    /**
     * True only when the requested type equals this page's own feedType.
     */
    override fun isFeed(feedType: FeedType): Boolean {
        return this.feedType == feedType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is against this concrete class, so another subclass of
        // RemoteConfig.Page.FeedPage with identical values is never equal.
        if (other !is fi.hs.android.remoteconfig.model.FeedPage) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (id != other.id) return false
        if (topBarWidgets != other.topBarWidgets) return false
        if (splitTestVariant != other.splitTestVariant) return false
        if (feedType != other.feedType) return false
        if (url != other.url) return false
        if (onboardingCardStack != other.onboardingCardStack) return false
        if (sendPersonalizedAnalytics != other.sendPersonalizedAnalytics) return false
        if (articleImpressionSource != other.articleImpressionSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property in with the multiplier 31, counting nulls as 0; flipping
        // sendPersonalizedAnalytics to true adds 1 at its step, which the final multiply turns
        // into a difference of 31.
        var result = name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + topBarWidgets.hashCode()
        result = 31 * result + (splitTestVariant?.hashCode() ?: 0)
        result = 31 * result + feedType.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + onboardingCardStack.hashCode()
        result = 31 * result + (if (sendPersonalizedAnalytics) 1 else 0)
        result = 31 * result + (articleImpressionSource?.hashCode() ?: 0)
        return result
    }

    override fun isFeature(featureType: FeatureType): Boolean {
        // A feed page is never treated as a feature page, whatever type is asked for.
        return false
    }

    override fun toString(): String {
        return "FeedPage(name=$name, description=$description, id=$id, topBarWidgets=$topBarWidgets, " +
                "splitTestVariant=$splitTestVariant, feedType=$feedType, url=$url, " +
                "onboardingCardStack=$onboardingCardStack, sendPersonalizedAnalytics=$sendPersonalizedAnalytics, " +
                "articleImpressionSource=$articleImpressionSource)"
    }
}
