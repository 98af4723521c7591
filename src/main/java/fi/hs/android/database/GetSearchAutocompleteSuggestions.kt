/*
 * Turns a url into an observable of search autocomplete suggestions. The network loader's storage
 * supplies the observable for the url text, and reloads go through the loader with the
 * autocomplete cache policy. A null url gives a constant NoUrl failure.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.SearchAutocompleteSuggestions
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

/**
 * Provide a way to retrieve search autocomplete suggestions.
 */
class GetSearchAutocompleteSuggestions(private val db: AbstractDatabase, private val avoidNetwork: Boolean) : (FinalUrl?) -> Observable<DbResult<SearchAutocompleteSuggestions>> {

    override fun invoke(url: FinalUrl?): Observable<DbResult<SearchAutocompleteSuggestions>> {
        if (url == null) return immutableObservable(DbResult.Failure.NoUrl)

        val loader = db.networkLoader
        val cachePolicy = db.cacheControlLoader.searchAutocompleteSuggestionsCacheControl()
        val result = loader.observableStorage.getObservable<SearchAutocompleteSuggestions>(
                url.value,
                object : TypeToken<SearchAutocompleteSuggestions>() {}.type) { refresh -> loader.load(url, refresh, cachePolicy) }

        // The refresh flag is false here, so a true flag can only come through the storage
        // callback. With avoidNetwork set, no load is started here and only that callback can
        // start one.
        if (!avoidNetwork) loader.load(url, false, cachePolicy)
        return result
    }

}
