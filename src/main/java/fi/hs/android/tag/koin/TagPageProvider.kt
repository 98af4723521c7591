package fi.hs.android.tag.koin

import fi.hs.android.common.api.config.RemoteConfig

/**
 * Makes the feed page of a tag, which the remote config doesn't list.
 */
interface TagPageProvider {
    val urlLoader: TagUrlProvider

    fun getTagPage(tagId: String, tagName: String?): RemoteConfig.Page.FeedPage
}
