/*
 * Produces an observable list of weather cities for a possibly null final URL. It takes the
 * observable from the network loader's storage using the weather-city cache-control params, and
 * starts a load unless told to avoid the network. A null URL gives an immutable NoUrl failure.
 */
package fi.hs.android.database

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.NamedLocationModel
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class WeatherCitiesRequest(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean
) : (FinalUrl?) -> Observable<DbResult<List<NamedLocationModel>>> {

    override fun invoke(finalUrl: FinalUrl?) =
            finalUrl?.let {
                database.networkLoader.let { networkLoader ->
                    val params = database.cacheControlLoader.weatherCityCacheControl()
                    // A TypeToken carries List<NamedLocationModel>, since the list's element type
                    // can't be expressed with a plain class reference. The URL string keys the
                    // entry.
                    val observable = networkLoader.observableStorage.getObservable<List<NamedLocationModel>>(
                            finalUrl.value,
                            WeatherCitiesTypeToken().type,
                            WeatherCitiesLoadCallback(networkLoader, finalUrl, params)
                    )
                    // A load runs only when avoidNetwork is false, always with reload false and
                    // the same params given to the callback.
                    if (!avoidNetwork) {
                        networkLoader.load(finalUrl, false, params)
                    }
                    observable
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
