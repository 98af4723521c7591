/*
 * Turns a url into an observable map of quote models keyed by string, served from the network
 * loader's storage under the url text. A null url gives a constant NoUrl failure without touching
 * the loader or storage.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.QuoteModel
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Returns the cached quotes for the url and starts a network load unless [avoidNetwork] is set.
 */
class GetQuotes(private val db: AbstractDatabase, private val avoidNetwork: Boolean) : (FinalUrl?) -> Observable<DbResult<Map<String, QuoteModel>>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<Map<String, QuoteModel>>> {
        if (url == null) return immutableObservable(DbResult.Failure.NoUrl)

        val loader = db.networkLoader
        // Quotes use the stock ticker cache policy, both for the first load and for reloads the
        // storage starts.
        val cachePolicy = db.cacheControlLoader.stockTickerCacheControl()
        val result = loader.observableStorage.getObservable<Map<String, QuoteModel>>(
                url.value,
                object : TypeToken<Map<String, QuoteModel>>() {}.type) { refresh -> loader.load(url, refresh, cachePolicy) }

        if (!avoidNetwork) loader.load(url, false, cachePolicy)
        return result
    }

}
