/*
 * Forwards a reload flag to NetworkLoader.load, always with the url and cache-control settings
 * fixed when the object was built.
 */
package fi.hs.android.database

import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl

internal class ArticleReload(
        private val loader: NetworkLoader,
        private val url: FinalUrl,
        private val cacheControl: CacheControlParams) : (Boolean) -> Unit {

    override fun invoke(reload: Boolean) {
        loader.load(url, reload, cacheControl)
    }
}
