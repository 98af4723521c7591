/*
 * Starts a network load of a fixed URL with fixed cache-control params and passes the caller's
 * reload flag straight through. UserTagsRequest hands it to the observable storage.
 */
package fi.hs.android.database

import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl

class UserTagsLoadCallback(
        private val loader: NetworkLoader,
        private val url: FinalUrl,
        private val cacheControl: CacheControlParams
) : (Boolean) -> Unit {

    override fun invoke(reload: Boolean) =
            loader.load(url, reload, cacheControl)
}
