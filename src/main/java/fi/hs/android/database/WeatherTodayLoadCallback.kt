/*
 * Holds a loader, URL and cache-control params and reloads or loads that URL depending on the
 * flag. WeatherTodayRequest gives it to the storage.
 */
package fi.hs.android.database

import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl

class WeatherTodayLoadCallback(
        private val loader: NetworkLoader,
        private val url: FinalUrl,
        private val cacheControl: CacheControlParams
) : (Boolean) -> Unit {

    override fun invoke(reload: Boolean) =
            loader.load(url, reload, cacheControl)
}
