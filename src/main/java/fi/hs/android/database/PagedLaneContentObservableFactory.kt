/*
 * Maps a nullable lane url to an observable DbResult of raw paged lane content, taken from the
 * observable storage under the url string with an anonymous TypeToken that keeps the generic type
 * at runtime; a null url gives a fixed NoUrl failure and starts no load.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.PagedLaneContentRaw

import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.Observable

internal class PagedLaneContentObservableFactory(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean)
    : (FinalUrl?) -> Observable<DbResult<PagedLaneContentRaw>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<PagedLaneContentRaw>> =
            url?.let { finalUrl ->
                with(database.networkLoader) {
                    // Uses the edition page cache-control settings, the same ones the papers page
                    // factory uses, not a lane-specific set.
                    database.cacheControlLoader.editionPageCacheControl().let { cacheControl ->
                        observableStorage.getObservable<PagedLaneContentRaw>(finalUrl.value, object : TypeToken<PagedLaneContentRaw>() {}.type,
                                PagedLaneContentReload(this, finalUrl, cacheControl)).also {
                            // The load runs only after the observable has been obtained, with
                            // reload false; the PagedLaneContentReload given to the storage reuses
                            // the same url and settings.
                            if (!avoidNetwork) load(finalUrl, false, cacheControl)
                        }
                    }
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
