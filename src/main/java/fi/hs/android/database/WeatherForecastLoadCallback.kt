/*
 * Forwards the reload flag to NetworkLoader.load, using the URL and cache-control params fixed at
 * construction. WeatherForecastRequest registers it with the observable storage.
 */
package fi.hs.android.database

import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl

class WeatherForecastLoadCallback(
        private val loader: NetworkLoader,
        private val url: FinalUrl,
        private val cacheControl: CacheControlParams
) : (Boolean) -> Unit {

    override fun invoke(reload: Boolean) =
            loader.load(url, reload, cacheControl)
}
