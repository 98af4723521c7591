package fi.hs.android.tag.koin

import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.AbstractDatabase

/**
 * The tag's feed template (start and count left for paging) from the app's url loader.
 */
class TagUrlProviderImpl(private val urlLoader: AbstractDatabase.UrlLoader) : TagUrlProvider {
    override fun getTagUrl(tagId: String): FinalUrl = urlLoader.boaTagUrlRaw(tagId)
}
