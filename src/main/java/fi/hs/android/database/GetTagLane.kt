/*
 * Turns a url into an observable tag lane held in the network loader's storage under the url text.
 * A null url gives a constant NoUrl failure.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.TagLane
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Returns the cached tag lane for the url and starts a network load unless [avoidNetwork] is set.
 */
class GetTagLane(private val db: AbstractDatabase, private val avoidNetwork: Boolean) : (FinalUrl?) -> Observable<DbResult<TagLane>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<TagLane>> {
        if (url == null) return immutableObservable(DbResult.Failure.NoUrl)

        val loader = db.networkLoader
        // Tag lanes share the feed cache policy, so any change to feed caching also applies here.
        val cachePolicy = db.cacheControlLoader.feedCacheControl()
        val result = loader.observableStorage.getObservable<TagLane>(
                url.value,
                object : TypeToken<TagLane>() {}.type) { refresh -> loader.load(url, refresh, cachePolicy) }

        if (!avoidNetwork) loader.load(url, false, cachePolicy)
        return result
    }

}
