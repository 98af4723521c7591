/*
 * Maps a nullable feed url to an observable DbResult of FeedModel, taken from the observable
 * storage under the url string with an anonymous TypeToken that keeps the generic type at runtime;
 * a null url gives a fixed NoUrl failure and starts no load.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.FeedModel

import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.Observable

internal class FeedObservableFactory(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean)
    : (FinalUrl?) -> Observable<DbResult<FeedModel>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<FeedModel>> =
            url?.let { finalUrl ->
                with(database.networkLoader) {
                    database.cacheControlLoader.feedCacheControl().let { cacheControl ->
                        observableStorage.getObservable<FeedModel>(finalUrl.value, object : TypeToken<FeedModel>() {}.type,
                                FeedReload(this, finalUrl, cacheControl)).also {
                            // The load runs only after the observable has been obtained, with
                            // reload false; the FeedReload given to the storage reuses the same
                            // url and cache-control settings.
                            if (!avoidNetwork) load(finalUrl, false, cacheControl)
                        }
                    }
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
