/*
 * Presents a tag as a remote-config feed page so it can be handled like any configured feed. The
 * id is the tag id and the name falls back to an empty string when the tag has no name. The url is
 * looked up through the provider's urlLoader on every read. isFeed answers true for any feed type
 * and isFeature answers false for every feature type.
 */
package fi.hs.android.tag.koin

import fi.hs.android.common.api.config.RemoteConfig

class TagPageFeedPage(
    private val tagId: String,
    private val tagName: String?,
    private val provider: TagPageProvider
) : RemoteConfig.Page.FeedPage() {

    override val id: String = tagId

    override var description: String? = null

    override val name: String
        get() = tagName ?: ""

    override val topBarWidgets: List<RemoteConfig.Page.TopBarWidget>
        get() = listOf()

    override val feedType: RemoteConfig.Page.FeedType
        get() = RemoteConfig.Page.FeedType.UNKNOWN

    override val url: String
        get() = provider.urlLoader.getTagUrl(tagId).value

    override val onboardingCardStack: List<String>
        get() = listOf()

    override val articleImpressionSource: String?
        get() = null

    override fun isFeed(feedType: RemoteConfig.Page.FeedType): Boolean = true
    override fun isFeature(featureType: RemoteConfig.Page.FeatureType): Boolean = false
    override val splitTestVariant: String?
        get() = null
}
