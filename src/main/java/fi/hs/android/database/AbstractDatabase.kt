/*
 * Exposes loading state and cache clearing on top of three injected collaborators: a network
 * loader that tracks in-flight URLs and owns the cache, a URL loader that produces observable
 * final URLs, and a cache-control loader that gives caching parameters per content kind. isLoading
 * joins the URL loader with the network loader's set of loading URLs. deleteAll hands eviction to
 * the network loader.
 */
package fi.hs.android.database

import android.net.Uri
import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.PagedLaneContent
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.io.IOException

/**
 * The collaborators are public vals, so subclasses and callers use the same instances that
 * isLoading and deleteAll use.
 */
abstract class AbstractDatabase(val networkLoader: NetworkLoader,
                                val urlLoader: UrlLoader,
                                val cacheControlLoader: CacheControlLoader) {
    /**
     * One method per content kind, so each kind can be cached under its own parameters.
     */
    interface CacheControlLoader {
        fun articleCacheControl(): CacheControlParams
        fun commentsCacheControl(): CacheControlParams
        fun editionPageCacheControl(): CacheControlParams
        fun feedCacheControl(): CacheControlParams
        fun localNewsCacheControl(): CacheControlParams
        fun searchAutocompleteSuggestionsCacheControl(): CacheControlParams
        fun searchPageCacheControl(): CacheControlParams
        fun suggestedTagsCacheControl(): CacheControlParams
        fun personalTagsCacheControl(): CacheControlParams
        fun userTagsCacheControl(): CacheControlParams
        fun stockTickerCacheControl(): CacheControlParams
        fun weatherCityCacheControl(): CacheControlParams
        fun weatherTodayCacheControl(): CacheControlParams
        fun weatherForecastCacheControl(): CacheControlParams
    }

    /**
     * boaTagUrlRaw is the only member returning a plain FinalUrl. All the others return
     * observables, so dependents get a new value when the URL changes.
     */
    interface UrlLoader {
        fun fromTemplateUrl(urlTemplate: String): Observable<FinalUrl>
        fun fromTemplateUrl(urlTemplate: String, params: Set<Pair<String, String>>): Observable<FinalUrl>
        /**
         * This overload accepts observable params, so the resulting URL can follow changing query
         * parameters.
         */
        fun fromTemplateUrl(urlTemplate: String, params: Observable<out Set<Pair<String, String>>>): Observable<FinalUrl>
        fun articleUrl(id: String): Observable<FinalUrl>
        fun archiveAvailabilityUrl(group: String): Observable<FinalUrl>
        fun archiveUrl(): Observable<FinalUrl>
        fun commentsUrl(id: String): Observable<FinalUrl>
        fun boaTagUrlRaw(tagId: String): FinalUrl
        fun boaTagsUrl(tagId: String, start: Int, count: Int): Observable<FinalUrl>
        fun pagedLaneContentUrl(filter: PagedLaneContent.Filter, start: Int, count: Int): Observable<FinalUrl>
        fun editionUrl(editionId: String): Observable<FinalUrl>
        fun papersUrl(): Observable<FinalUrl>
        fun searchUrl(query: String, start: Int, count: Int): Observable<FinalUrl>
        fun suggestedTagsUrl(): Observable<FinalUrl>
        fun personalTagsUrl(urlTemplate: String): Observable<FinalUrl>
        fun searchAutocompleteSuggestionsUrl(): Observable<FinalUrl>
        fun userArticleIdsUrl(): Observable<FinalUrl>
        fun userTagIdsUrl(): Observable<FinalUrl>
        fun userTagsUrl(): Observable<FinalUrl>
        fun weatherCityUrl(): Observable<FinalUrl>
        fun weatherForecastUrl(location: NamedLocation): Observable<FinalUrl>
        fun weatherTodayUrl(location: NamedLocation): Observable<FinalUrl>
    }

    // True while any request whose URL starts with the given URL (query stripped) is in flight
    fun isLoading(getUrl: UrlLoader.() -> Observable<FinalUrl?>): Observable<Boolean> {
        // For each emitted URL the result follows the loading state for that URL. A null URL gives
        // a constant false.
        return getUrl(urlLoader).flatMap { url ->
            url?.let {
                // Clearing the query lets a load of the same path with other parameters count as a
                // match, so "feed?page=2" reduces to "feed".
                val urlNoQuery = Uri.parse(it.value).buildUpon().clearQuery().build().toString()
                networkLoader.urlsLoadingObservable.map { it.any { it.value.startsWith(urlNoQuery) } }
            } ?: immutableObservable(false)
        }
    }

    @Throws(IOException::class)
    fun deleteAll() {
        // Any IOException from eviction reaches the caller.
        networkLoader.evictAll()
    }
}
