/*
 * Turns a url into an observable wrapper of article ids held in the network loader's storage under
 * the url text. A null url gives a constant NoUrl failure without touching the loader or storage.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.ArticleIdsWrapper
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Returns the cached user article ids for the url and starts a network load unless [avoidNetwork] is set.
 */
class GetUserArticleIds(private val db: AbstractDatabase, private val avoidNetwork: Boolean) : (FinalUrl?) -> Observable<DbResult<ArticleIdsWrapper>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<ArticleIdsWrapper>> {
        if (url == null) return immutableObservable(DbResult.Failure.NoUrl)

        val loader = db.networkLoader
        // Article ids are loaded under the user tags cache policy, which is used for both the
        // initial load and reloads from the storage callback.
        val cachePolicy = db.cacheControlLoader.userTagsCacheControl()
        val result = loader.observableStorage.getObservable<ArticleIdsWrapper>(
                url.value,
                object : TypeToken<ArticleIdsWrapper>() {}.type) { refresh -> loader.load(url, refresh, cachePolicy) }

        if (!avoidNetwork) loader.load(url, false, cachePolicy)
        return result
    }

}
