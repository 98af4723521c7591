/*
 * Maps a url to an observable tag list backed by the shared network loader. A null url yields a
 * fixed failure. Otherwise the storage observable keyed by the url text is returned, possibly
 * after an initial load is started.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.TagListWrapper
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Returns the cached personal tags for the url and starts a network load unless [avoidNetwork] is set.
 */
class GetPersonalTags(private val db: AbstractDatabase, private val avoidNetwork: Boolean) : (FinalUrl?) -> Observable<DbResult<TagListWrapper>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<TagListWrapper>> {
        if (url == null) return immutableObservable(DbResult.Failure.NoUrl)

        val loader = db.networkLoader
        val cachePolicy = db.cacheControlLoader.personalTagsCacheControl()
        // The anonymous TypeToken keeps the generic type for Gson, and the lambda lets the storage
        // start reloads with its own refresh flag.
        val result = loader.observableStorage.getObservable<TagListWrapper>(
                url.value,
                object : TypeToken<TagListWrapper>() {}.type) { refresh -> loader.load(url, refresh, cachePolicy) }

        if (!avoidNetwork) loader.load(url, false, cachePolicy)
        return result
    }

}
