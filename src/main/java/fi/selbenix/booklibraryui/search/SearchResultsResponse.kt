/*
 * Maps the JSON search response to a flat Metadata list. Its data part holds a Guid map for each
 * kind and an order list. results walks order, looks up each id across the maps, filters out
 * podcast books, and caches the list in _results.
 */
package fi.selbenix.booklibraryui.search

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.Guid

data class SearchResultsResponse(
    @SerializedName("data") private val data: Results?
) {

    data class Results(
        @SerializedName("books") val books: Map<Guid, BookMetadata>,
        @SerializedName("albums") val albums: Map<Guid, BookMetadata>,
        @SerializedName("playlists") val playlists: Map<Guid, BookMetadata>,
        @SerializedName("podcast_episodes") val podcastEpisodes: Map<Guid, PodcastEpisode>,
        @SerializedName("order") val order: List<Guid>
    ) {

        fun metadata(id: Guid): Metadata? {
            // Maps are checked in this order, so a Guid found in several maps resolves to the
            // first; a book wins over an album.
            listOf(books, albums, playlists, podcastEpisodes).forEach { collection ->
                collection[id]?.let { return it }
            }

            return null
        }

    }

    private var _results: List<Metadata>? = null

    val results: List<Metadata>
        get() {
            _results?.let { return it }

            val isPodcastSearch = data?.podcastEpisodes?.isNotEmpty() ?: false
            // Podcast books are only kept when the response has no podcast episodes.
            _results = data?.order?.mapNotNull { id ->
                val metadata = data.metadata(id)
                if (metadata is BookMetadata && !metadata.isPodcast) return@mapNotNull metadata
                if (metadata is BookMetadata && !isPodcastSearch) return@mapNotNull metadata
                if (metadata is PodcastEpisode) return@mapNotNull metadata

                null
            } ?: emptyList()

            return _results!!
        }

}
