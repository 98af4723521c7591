package fi.hs.android.tag.koin

import fi.hs.android.common.api.config.RemoteConfig

/**
 * A tag's feed page, made on demand: the remote config lists no page per tag.
 */
class TagPageProviderImpl(override val urlLoader: TagUrlProvider) : TagPageProvider {
    override fun getTagPage(tagId: String, tagName: String?): RemoteConfig.Page.FeedPage =
        TagPageFeedPage(tagId, tagName, this)
}
