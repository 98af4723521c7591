/*
 * Turns a url into an observable suggested tag list. It uses the same tag list type as personal
 * tags but the suggested-tags cache policy. Storage is keyed by the url text, and a null url gives
 * a constant NoUrl failure.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.TagListWrapper
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Returns the cached suggested tags for the url and starts a network load unless [avoidNetwork] is set.
 */
class GetSuggestedTags(private val db: AbstractDatabase, private val avoidNetwork: Boolean) : (FinalUrl?) -> Observable<DbResult<TagListWrapper>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<TagListWrapper>> {
        if (url == null) return immutableObservable(DbResult.Failure.NoUrl)

        val loader = db.networkLoader
        val cachePolicy = db.cacheControlLoader.suggestedTagsCacheControl()
        val result = loader.observableStorage.getObservable<TagListWrapper>(
                url.value,
                object : TypeToken<TagListWrapper>() {}.type) { refresh -> loader.load(url, refresh, cachePolicy) }

        // The refresh flag is false here, so a true flag can only arrive through the storage
        // callback.
        if (!avoidNetwork) loader.load(url, false, cachePolicy)
        return result
    }

}
