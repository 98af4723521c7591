package fi.hs.android.tag.koin

import fi.hs.android.common.api.network.FinalUrl

/**
 * The feed address of a tag's page.
 */
interface TagUrlProvider {
    fun getTagUrl(tagId: String): FinalUrl
}
