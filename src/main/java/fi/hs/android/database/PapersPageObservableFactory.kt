/*
 * Maps a nullable papers page url to an observable DbResult of PapersRaw, taken from the
 * observable storage under the url string with an anonymous TypeToken that keeps the generic type
 * at runtime; a null url gives a fixed NoUrl failure and starts no load.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.PapersRaw

import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.Observable

internal class PapersPageObservableFactory(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean)
    : (FinalUrl?) -> Observable<DbResult<PapersRaw>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<PapersRaw>> =
            url?.let { finalUrl ->
                with(database.networkLoader) {
                    database.cacheControlLoader.editionPageCacheControl().let { cacheControl ->
                        observableStorage.getObservable<PapersRaw>(finalUrl.value, object : TypeToken<PapersRaw>() {}.type,
                                PapersPageReload(this, finalUrl, cacheControl)).also {
                            // The load runs only after the observable has been obtained, with
                            // reload false; the PapersPageReload given to the storage reuses the
                            // url and edition page settings.
                            if (!avoidNetwork) load(finalUrl, false, cacheControl)
                        }
                    }
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
