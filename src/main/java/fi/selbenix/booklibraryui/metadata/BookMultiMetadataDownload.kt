/*
 * Requests metadata for many guids in one POST and saves each returned item to its own file.
 * download sends the guids as JSON and rejects non-2xx statuses. It then parses and saves on the
 * IO scheduler and delivers the result on the UI scheduler. The reply's "data" object must contain
 * the "books", "albums", "playlists", "podcast_episodes" and "not_found" arrays, because
 * getJSONArray throws when one is missing and fails the whole Single.
 */
package fi.selbenix.booklibraryui.metadata

import android.net.Uri
import com.google.gson.Gson
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.rx.URLDownloadMemoryResponse
import fi.selbenix.common.rx.URLDownloadRequest
import fi.selbenix.common.rx.URLSingleFactory
import fi.selbenix.common.rx.UiScheduler
import fi.selbenix.common.urldownload.ContentType
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URL

class BookMultiMetadataDownload(private val urlSingleFactory: URLSingleFactory,
                                private val prefixUrl: URL,
                                private val guids: Collection<Guid>,
                                private val gson: Gson,
                                private val metadataFileProvider: (Guid) -> File) {
    /**
     * An exception thrown in any map step ends the Single with an error. This covers a bad status,
     * JSON or Gson parsing, and disk writes.
     */
    fun download(): Single<MultiMetadataDownloadResult> {
        return (urlSingleFactory.makeMemorySingle(
            URLDownloadRequest(
                url,
                URLDownload.RequestMethod.POST,
                timeout = 60000,
                contentType = ContentType.JSON,
                payload = gson.toJson(MultiMetadataDownloadRequest(guids)).toByteArray()
            )
            )
            .map {
                extractBody(it)
            }
            .observeOn(Schedulers.io())
            .map {
                parseResult(it)
            }
            .observeOn(UiScheduler.scheduler)
        )
    }

    private fun extractBody(response: URLDownloadMemoryResponse): String {
        // Any status outside 200..299, for example 304 or 404, becomes an error, so parseResult
        // only receives bodies from successful responses.
        if (response.statusCode !in 200..299) {
            throw Exception("invalid status code: ${response.statusCode}")
        }
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        return String(response.bytes)
    }

    private fun parseResult(response: String): MultiMetadataDownloadResult {
        val mainJson = JSONObject(response)
        val dataJson = mainJson.getJSONObject("data")

        val books = processAndSaveJsonMetadataList(dataJson.getJSONArray("books"), BookMetadata::class.java)
        // Albums and playlists are read into the same BookMetadata class as books.
        val albums = processAndSaveJsonMetadataList(dataJson.getJSONArray("albums"), BookMetadata::class.java)
        val playlists = processAndSaveJsonMetadataList(dataJson.getJSONArray("playlists"), BookMetadata::class.java)
        val podcastEpisodes = processAndSaveJsonMetadataList(dataJson.getJSONArray("podcast_episodes"), PodcastEpisode::class.java)

        // Entries are keyed by guid, and when a guid appears in two arrays the later one wins, so
        // a podcast episode replaces a book with the same guid.
        val metadatas = (books + albums + playlists + podcastEpisodes).associateBy { it.guid }

        // Guids the server reported as unknown get no map entry and no file.
        val notFound = guids(dataJson.getJSONArray("not_found"))

        return MultiMetadataDownloadResult(metadatas, notFound)
    }

    private fun processAndSaveJsonMetadataList(
        jsonMetadataList: JSONArray,
        metadataClass: Class<out Metadata>
    ): Collection<Metadata> {
        val parsedMetadataList: MutableList<Metadata> = mutableListOf()
        for (i in 0 until jsonMetadataList.length()) {
            val metadataJson = jsonMetadataList.getJSONObject(i)
            val metadataJsonString = metadataJson.toString()
            val metadata = gson.fromJson(metadataJsonString, metadataClass)

            parsedMetadataList.add(metadata)
            // Each file is written as soon as its item parses, so an exception later in the
            // response leaves the earlier files already saved.
            Helpers.saveStringToDisk(metadataFileProvider(metadata.guid), metadataJsonString)
        }
        return parsedMetadataList
    }

    private fun guids(jsonGuidList: JSONArray): Collection<Guid> {
        val metadataGuidList: MutableList<Guid> = mutableListOf()
        for (i in 0 until jsonGuidList.length()) {
            // Strings for which Guid.newGuid returns null are dropped, so the result can be
            // shorter than the array.
            val guid = Guid.newGuid(jsonGuidList.getString(i))
            if (guid != null) {
                metadataGuidList.add(guid)
            }
        }
        return metadataGuidList
    }

    /**
     * The endpoint is the prefix path plus a single "metadata" segment, the same folder the
     * single-book download reads <guid>.json from.
     */
    val url = URL(Uri.parse(prefixUrl.toString()).buildUpon().appendPath("metadata").build().toString())
}
