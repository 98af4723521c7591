/*
 * Maps a nullable article url to an observable DbResult of ArticleModel, taken from the observable
 * storage under the url string with an anonymous TypeToken that keeps the generic type at runtime;
 * a null url gives a fixed NoUrl failure and starts no load.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.ArticleModel

import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.Observable

internal class ArticleObservableFactory(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean)
    : (FinalUrl?) -> Observable<DbResult<ArticleModel>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<ArticleModel>> =
            url?.let { finalUrl ->
                with(database.networkLoader) {
                    database.cacheControlLoader.articleCacheControl().let { cacheControl ->
                        observableStorage.getObservable<ArticleModel>(finalUrl.value, object : TypeToken<ArticleModel>() {}.type,
                                ArticleReload(this, finalUrl, cacheControl)).also {
                            // The load runs only after the observable has been obtained, with
                            // reload false; the ArticleReload given to the storage reuses the same
                            // url and cache-control settings.
                            if (!avoidNetwork) load(finalUrl, false, cacheControl)
                        }
                    }
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
