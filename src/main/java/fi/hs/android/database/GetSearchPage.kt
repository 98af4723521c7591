/*
 * Turns a url into an observable feed model for a search page. The model is keyed in the network
 * loader's storage by the url text and reloaded through the loader with the search page cache
 * policy. A null url gives a constant NoUrl failure.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.FeedModel
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Returns the cached search page for the url and starts a network load unless [avoidNetwork] is set.
 */
class GetSearchPage(private val db: AbstractDatabase, private val avoidNetwork: Boolean) : (FinalUrl?) -> Observable<DbResult<FeedModel>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<FeedModel>> {
        if (url == null) return immutableObservable(DbResult.Failure.NoUrl)

        val loader = db.networkLoader
        val cachePolicy = db.cacheControlLoader.searchPageCacheControl()
        // The observable is obtained before any load starts, and the same value is returned
        // whether or not a load follows.
        val result = loader.observableStorage.getObservable<FeedModel>(
                url.value,
                object : TypeToken<FeedModel>() {}.type) { refresh -> loader.load(url, refresh, cachePolicy) }

        if (!avoidNetwork) loader.load(url, false, cachePolicy)
        return result
    }

}
