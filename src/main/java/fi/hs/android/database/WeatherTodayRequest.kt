/*
 * Returns an observable WeatherForecasts result for today's weather from a possibly null final
 * URL. It uses the weather-today cache-control params, a storage observable keyed by the URL
 * string, and a WeatherTodayLoadCallback. A null URL returns an immutable NoUrl failure.
 */
package fi.hs.android.database

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.WeatherForecasts
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class WeatherTodayRequest(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean
) : (FinalUrl?) -> Observable<DbResult<WeatherForecasts>> {

    override fun invoke(finalUrl: FinalUrl?) =
            finalUrl?.let {
                database.networkLoader.let { networkLoader ->
                    val params = database.cacheControlLoader.weatherTodayCacheControl()
                    // The element type is WeatherForecasts, the same as in WeatherForecastRequest,
                    // but the cache-control params and callback class differ.
                    val observable = networkLoader.observableStorage.getObservable<WeatherForecasts>(
                            finalUrl.value,
                            WeatherTodayTypeToken().type,
                            WeatherTodayLoadCallback(networkLoader, finalUrl, params)
                    )
                    // Unless avoidNetwork is true, a load is started with reload false before the
                    // observable is returned.
                    if (!avoidNetwork) {
                        networkLoader.load(finalUrl, false, params)
                    }
                    observable
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
