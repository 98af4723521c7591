/*
 * Maps a nullable comments url to an observable DbResult of CommentsModel, taken from the
 * observable storage under the url string with an anonymous TypeToken that keeps the generic type
 * at runtime; a null url gives a fixed NoUrl failure and starts no load.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.CommentsModel

import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.Observable

internal class CommentsObservableFactory(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean)
    : (FinalUrl?) -> Observable<DbResult<CommentsModel>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<CommentsModel>> =
            url?.let { finalUrl ->
                with(database.networkLoader) {
                    database.cacheControlLoader.commentsCacheControl().let { cacheControl ->
                        observableStorage.getObservable<CommentsModel>(finalUrl.value, object : TypeToken<CommentsModel>() {}.type,
                                CommentsReload(this, finalUrl, cacheControl)).also {
                            // The load runs only after the observable has been obtained, with
                            // reload false; the CommentsReload given to the storage reuses the
                            // same url and cache-control settings.
                            if (!avoidNetwork) load(finalUrl, false, cacheControl)
                        }
                    }
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
