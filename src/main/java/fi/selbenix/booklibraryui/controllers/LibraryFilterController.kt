/*
 * Builds, for each requested Filter, the library items that pass it, all delivered through one
 * Single. apply loads metadata for the reading-list guids, adds any playlists, and sorts the
 * combined list. It then makes library entries for the books and podcast episodes. applyFilter
 * returns one Single per filter, and zip pairs each result with its filter by index.
 * CURRENTLY_READING waits on a positions callback from BookLibrary, and DOWNLOADED may fetch fresh
 * metadata for every downloaded guid.
 */
package fi.selbenix.booklibraryui.controllers

import fi.selbenix.booklibraryui.BookProgress
import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.LastAccessedStore
import fi.selbenix.booklibraryui.audiobooks.Audiobook
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.fragments.details.isBookTypeAvailable
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.booklibraryui.readinglist.ReadingListController
import fi.selbenix.common.Guid
import fi.selbenix.common.rx.onSuccessIfNotDisposed
import fi.selbenix.common.unsafeCast
import fi.selbenix.rxjava.Single

/**
 * Filters Metadata objects based on Filters.
 *
 */
class LibraryFilterController {
    private val appContentProvider: AppContentProvider
    private val readingListController: ReadingListController
    private val lastAccessedStore: LastAccessedStore
    /**
     * When null, COMPLETED and CURRENTLY_READING both yield empty lists.
     */
    private val readBooksListStore: ReadBooksListStore?
    private val shouldGiveAllDownloadedBooks: Boolean

    /**
     * shouldGiveAllDownloadedBooks picks the source for DOWNLOADED: every downloaded guid in the
     * library, or only the sorted reading-list items.
     */
    constructor(
        readingListController: ReadingListController,
        lastAccessedStore: LastAccessedStore,
        readBooksListStore: ReadBooksListStore?,
        shouldGiveAllDownloadedBooks: Boolean,
        appContentProvider: AppContentProvider
    ) {
        this.lastAccessedStore = lastAccessedStore

        this.readingListController = readingListController
        this.readBooksListStore = readBooksListStore
        this.shouldGiveAllDownloadedBooks = shouldGiveAllDownloadedBooks
        this.appContentProvider = appContentProvider
    }

    /**
     * The result holds one pair per entry in filters, in the same order, so a repeated filter
     * gives a repeated pair. A null guid list from the reading list is treated as empty.
     */
    fun apply(filters: List<Filter>, bookLibrary: BookLibrary, playlistStore: PlaylistStore?): Single<List<Pair<Filter, List<Metadata>>>> {
        return Single.just(readingListController.guids ?: emptyList())
            .flatMap { guids ->
                appContentProvider.itemMetadata(guids)
            }
            .map { metadata ->
                // sort by title, then by most recent access first
                (metadata + (playlistStore?.allPlaylists() ?: emptyList()))
                    .sortedWith(Comparator<Metadata> { o1, o2 -> compareValues(o1.title, o2.title) })
                    .sortedWith(Comparator<Metadata> { o1, o2 ->
                        val o1Date = lastAccessedStore.lastAccessDate(o1.guid)
                            ?: (o1 as? PlaylistResponse)?.changedAt
                        // An item with no recorded access date falls back to the playlist's
                        // changedAt. A non-playlist item without an access date compares as null.
                        val o2Date = lastAccessedStore.lastAccessDate(o2.guid)
                            ?: (o2 as? PlaylistResponse)?.changedAt
                        // The arguments are swapped to sort newest first. compareValues ranks null
                        // below any date, so undated items end up last. This second sort is
                        // stable, so items with equal dates keep the title order from the first
                        // sort. For example, dates A=null, B=5 and C=10 sort to C, B, A.
                        compareValues(o2Date, o1Date)
                    })
            }
            .flatMap { sortedMetadata ->
                val bookLibraryEntries = sortedMetadata
                    .mapNotNull { it as? BookMetadata ?: it as? PodcastEpisode }
                    .mapNotNull { bookLibrary.getOrCreateLibraryEntry(it) }
                    .associateBy { it.guid }
                // apply filters by type
                val filteredMetadata = filters
                    .map { applyFilter(it, sortedMetadata, bookLibraryEntries, bookLibrary, playlistStore) }
                // argument holds each filter's result at the same index as in filters. That is why
                // mapIndexed can cast it back and pair it with the right filter.
                Single.zip<Any, List<Pair<Filter, List<Metadata>>>>(filteredMetadata) { argument ->
                    filters.mapIndexed { index, filter ->
                        filter to argument[index].unsafeCast<List<Metadata>>()
                    }
                }
            }
    }

    private fun applyFilter(
        filter: Filter,
        metadata: List<Metadata>,
        bookLibraryEntries: Map<Guid, BookLibraryEntry>,
        bookLibrary: BookLibrary,
        playlistStore: PlaylistStore?
    ): Single<List<Metadata>> {
        return when (filter) {
            Filter.ALL -> Single.just(metadata)
            // An item needs both the hasAudiobook flag and an available AUDIOBOOK type to pass.
            Filter.AUDIOBOOKS -> Single.just(metadata.filter { it.hasAudiobook && isBookTypeAvailable(BookType.AUDIOBOOK, it) })
            // Either an EPUB or an EDITION being available is enough.
            Filter.EBOOKS -> Single.just(metadata.filter { isBookTypeAvailable(BookType.EPUB, it) || isBookTypeAvailable(BookType.EDITION, it) })
            Filter.CURRENTLY_READING -> currentlyReadingBooks(bookLibrary, metadata)
            Filter.COMPLETED -> Single.just(metadata.filter { readBooksListStore?.isCompleted(it.guid) == true })
            Filter.DOWNLOADED -> {
                if (shouldGiveAllDownloadedBooks) {
                    // These become sets so that a book downloaded both as an epub and as an
                    // audiobook appears once in the union.
                    val downloadedEpubs = bookLibrary.downloadedEpubs.toSet()
                    val downloadedAudiobooks = bookLibrary.downloadedAudiobooks.toSet()
                    val allDownloadedGuids = downloadedEpubs + downloadedAudiobooks
                    val playlistGuids = playlistStore?.allPlaylists()?.map { it.guid } ?: emptyList()
                    // Playlist guids are removed. For example, epubs {a,b}, audiobooks {b,c} and
                    // playlists {c} leave [a,b].
                    val downloadedWithoutPlaylists = allDownloadedGuids
                        .minus(playlistGuids)
                        .toList()
                    // Metadata is fetched again here, so this list is not limited to the reading
                    // list and does not follow the earlier sort.
                    Single.just(downloadedWithoutPlaylists).flatMap { appContentProvider.itemMetadata(it) }
                } else {
                    Single.just(metadata.filter {
                        when (it) {
                            is BookMetadata, is PodcastEpisode -> {
                                // An item with no library entry counts as not downloaded.
                                bookLibraryEntries[it.guid]?.isAnythingFullyDownloaded ?: false
                            }
                            is PlaylistResponse -> {
                                // Only the DOWNLOADED disk state counts, and a null playlistStore
                                // excludes every playlist.
                                playlistStore?.downloadState(it.guid)?.diskState == Audiobook.DiskState.DOWNLOADED
                            }
                            else -> false
                        }
                    })
                }
            }
            Filter.MUSIC -> Single.just(metadata.filter { it.kind == MediaKind.ALBUM })
            Filter.PLAYLISTS -> Single.just(metadata.filter { it.kind == MediaKind.PLAYLIST })
            Filter.PODCASTS -> Single.just(metadata.filter { it.isPodcast })
        }
    }

    private fun currentlyReadingBooks(bookLibrary: BookLibrary, books: List<Metadata>): Single<List<Metadata>> {
        if (readBooksListStore == null) {
            return Single.just(emptyList())
        }

        // The Single emits once, when bookLibrary delivers the epub and audiobook positions for
        // every guid in books.
        return Single.create { emitter ->
            val guids = books
                .map { it.guid }
            bookLibrary.positions(guids) { epubPositions, audiobookPositions ->
                val currentlyReadingBooks = books.filter { metadata ->
                    val positionMarker = epubPositions[metadata.guid]
                    val audiobookPosition = audiobookPositions[metadata.guid]
                    // The completion flag goes into the combined progress, so isCurrentlyReading
                    // can tell a finished book apart from one still in progress.
                    val isCompleted = readBooksListStore.isCompleted(metadata.guid)
                    // check if book is currently being read
                    BookProgress.isCurrentlyReading(BookProgress.combinedProgress(positionMarker, audiobookPosition, isCompleted))
                }

                emitter.onSuccessIfNotDisposed(currentlyReadingBooks)
            }
        }
    }
}
