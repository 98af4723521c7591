/*
 * Bound to one URL and one set of cache-control params, this forwards the reload flag to
 * NetworkLoader.load. WeatherCitiesRequest passes it to the storage.
 */
package fi.hs.android.database

import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl

class WeatherCitiesLoadCallback(
        private val loader: NetworkLoader,
        private val url: FinalUrl,
        private val cacheControl: CacheControlParams
) : (Boolean) -> Unit {

    override fun invoke(reload: Boolean) =
            loader.load(url, reload, cacheControl)
}
