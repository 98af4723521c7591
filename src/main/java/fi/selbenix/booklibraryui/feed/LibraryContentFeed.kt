/*
 * Builds an immutable, sorted snapshot of the library feed from a JSON file. parse hands the file
 * to LibraryContentFeedParser and sorts only the books, using the comparator that matches the
 * chosen LibraryContentFeedSorting. It replaces absent album and playlist lists with empty ones
 * and indexes every album track by its own Guid. Any exception along the way is logged and turned
 * into a null result, so callers must handle null rather than catch.
 */
package fi.selbenix.booklibraryui.feed

import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.metadata.BookMetadataAlphabeticalComparator
import fi.selbenix.booklibraryui.metadata.BookMetadataPublicationDateComparator
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.GsonProvider
import java.io.File

class LibraryContentFeed private constructor(
    internal val books: List<BookMetadata>,
    internal val bookLists: List<BookList>,
    internal val albums: List<BookMetadata>,
    internal val playlists: List<BookMetadata>,
    internal val albumTracks: Map<Guid, AlbumTrack>,
) {

    /**
     * Computed on first access and then cached; the order is sorted books, then albums, then
     * playlists, each group keeping its own order.
     */
    val allRemoteBooks: List<BookMetadata> by lazy { books + albums + playlists }

    companion object {
        private val gson = GsonProvider.defaultGson

        private val parser = LibraryContentFeedParser(gson)

        internal fun parse(contentFeedFile: File, sorting: LibraryContentFeedSorting): LibraryContentFeed? {
            try {
                val feed: Feed = parser.parse(contentFeedFile)

                val comparator: Comparator<BookMetadata> =
                    when (sorting) {
                        LibraryContentFeedSorting.ALPHABETICAL -> BookMetadataAlphabeticalComparator
                        LibraryContentFeedSorting.PUBLICATION_DATE -> BookMetadataPublicationDateComparator
                    }

                val sortedBooks =
                    feed.data.books.sortedWith(comparator)

                val albums = feed.data.albums ?: emptyList()

                // Tracks are indexed from the album list after a null has been replaced, so a feed
                // without albums yields an empty map.
                val albumTracks = tracksFromAlbums(albums)

                return LibraryContentFeed(
                    books = sortedBooks,
                    bookLists = feed.data.bookLists,
                    albums = albums,
                    playlists = feed.data.playlists ?: emptyList(),
                    albumTracks = albumTracks,
                )
            } catch (e: Exception) {
                Log.error(e)
                return null
            }
        }

        private fun tracksFromAlbums(albums: List<BookMetadata>): Map<Guid, AlbumTrack> {
            val albumTracks = mutableMapOf<Guid, AlbumTrack>()
            // Tracks without a Guid are skipped; if two tracks share a Guid, the one seen later
            // overwrites the earlier entry, so the map holds one track per Guid.
            albums.forEach { metadata ->
                metadata.audioItems?.forEach { audioItem ->
                    audioItem.guid?.let { guid ->
                        albumTracks[guid] = AlbumTrack(
                            audioItem = audioItem,
                            albumGuid = metadata.guid,
                        )
                    }
                }
            }
            return albumTracks
        }
    }
}
