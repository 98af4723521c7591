/*
 * Builds search URLs from a SearchConfig, downloads each response into memory through the download
 * queue and parses it with Gson into a Result. search checks the query before any network work.
 * url() adds the default parameters, the search term and one combined filter parameter.
 * performSearch turns download or parse errors into Result.Error. updateConfig swaps the config,
 * and its setter keeps baseUri in step, so later URLs use the new base.
 */
package fi.selbenix.booklibraryui.search

import android.net.Uri
import com.google.gson.Gson
import fi.selbenix.booklibraryui.SearchConfig
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.extensions.androidUri
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.rx.URLDownloadMemoryResponse
import fi.selbenix.common.rx.URLDownloadRequest
import fi.selbenix.common.rx.URLSingleFactory
import fi.selbenix.rxjava.Single
import java.net.URL
import kotlin.text.Charsets

class SearchResultsProvider(searchConfig: SearchConfig, downloadQueue: IUrlDownloadQueue, private val gson: Gson) {

    private var searchConfig: SearchConfig = searchConfig
        set(value) {
            field = value
            baseUri = value.url.androidUri()
        }
    private val urlSingleFactory = URLSingleFactory.make(downloadQueue)
    private var baseUri: Uri = searchConfig.url.androidUri()

    init {
        updateConfig(searchConfig)
    }

    sealed class Result {
        data class Success(val results: List<Metadata>): Result()
        object InvalidQuery : Result()
        data class Error(val error: Throwable) : Result()
    }

    fun updateConfig(searchConfig: SearchConfig) {
        this.searchConfig = searchConfig
    }

    fun search(query: String, kindFilter: List<MediaKind> = listOf(MediaKind.BOOK), categoryName: String?): Single<Result> {
        // Blank or too-short queries return InvalidQuery at once, with no download; with a
        // minimumQueryLength of 3, "ab" is rejected.
        if (query.isBlank() || query.length < searchConfig.minimumQueryLength) {
            return  Single.just(Result.InvalidQuery)
        }

        return performSearch(url(query, kindFilter, categoryName))
    }

    private fun performSearch(url: URL): Single<Result> {
        return urlSingleFactory.makeMemorySingle(URLDownloadRequest(url))
            .map(::parseResponse)
            .onErrorReturn { Result.Error(it) }
    }


    private fun parseResponse(response: URLDownloadMemoryResponse): Result {
        val json = String(response.bytes, Charsets.UTF_8)
        val searchResults = gson.fromJson(json, SearchResultsResponse::class.java)

        return Result.Success(searchResults.results)
    }


    private fun url(query: String, kindFilter: List<MediaKind>, categoryName: String?): URL {
        val uriBuilder = baseUri.buildUpon()

        searchConfig.defaultParameters.forEach { (name, value) ->
            uriBuilder.appendQueryParameter(name, value)
        }

        uriBuilder.appendQueryParameter(searchConfig.searchTermParameter, query)

        val filters = mutableListOf<String>()

        // Kinds are lowercased and comma-joined, then combined with an optional category using &&.
        // The default BOOK filter with category fiction gives kind:[book]&&categories:fiction.
        filters.add("kind:[${
            kindFilter.joinToString(separator = ",") { it.name.lowercase() }
        }]")

        categoryName?.let { filters.add("categories:$it") }
        uriBuilder.appendQueryParameter(searchConfig.filterParameter, filters.joinToString("&&"))

        return URL(uriBuilder.build().toString())
    }

}
