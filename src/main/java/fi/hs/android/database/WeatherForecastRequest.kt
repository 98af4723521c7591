/*
 * Returns an observable WeatherForecasts result for a possibly null final URL. It uses the
 * weather-forecast cache-control params, a storage observable keyed by the URL string, and a
 * WeatherForecastLoadCallback bound to the same URL and params. A null URL short-circuits to an
 * immutable NoUrl failure.
 */
package fi.hs.android.database

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.WeatherForecasts
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class WeatherForecastRequest(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean
) : (FinalUrl?) -> Observable<DbResult<WeatherForecasts>> {

    override fun invoke(finalUrl: FinalUrl?) =
            finalUrl?.let {
                database.networkLoader.let { networkLoader ->
                    val params = database.cacheControlLoader.weatherForecastCacheControl()
                    val observable = networkLoader.observableStorage.getObservable<WeatherForecasts>(
                            finalUrl.value,
                            WeatherForecastTypeToken().type,
                            WeatherForecastLoadCallback(networkLoader, finalUrl, params)
                    )
                    // When avoidNetwork is false, a load starts immediately with reload false.
                    // Otherwise the returned observable is the only thing done here.
                    if (!avoidNetwork) {
                        networkLoader.load(finalUrl, false, params)
                    }
                    observable
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
