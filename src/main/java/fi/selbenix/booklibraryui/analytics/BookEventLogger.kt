/*
 * Turns book-library reader and audiobook player callbacks into analytics events and sends them
 * through a LibraryEventLogger. The init block registers two listeners with the BookLibrary. The
 * reader listener keeps the open epub in activeEpub, and the player listener keeps the playing
 * audiobook in activeAudiobook. Each event starts from baseEvent, which fills in title, author,
 * categories, publisher, work id and ISBNs. It can then gain page or progress attributes from
 * bookLibrary.positions before eventLogger.onEvent sends it. Metadata comes from the provider's
 * subscription, so an event is sent only when that subscription delivers a present value.
 * Audiobook events also skip a repeat of the last state for the same guid.
 */
package fi.selbenix.booklibraryui.analytics

import android.app.Activity
import fi.selbenix.booklibraryui.BookLibraryCategories
import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerStateContext
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.books.Book
import fi.selbenix.booklibraryui.books.ReaderUiEventListener
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.metadata.BookMetadataProvider
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.analytics.Event
import fi.selbenix.common.analytics.LibraryEventLogger
import fi.selbenix.common.rx.subscribeBy

/**
 * Holds the currently open epub, the playing audiobook and the last audiobook states sent, all
 * shared by both listeners and the logging helpers.
 */
class BookEventLogger(
    private val bookLibrary: BookLibrary,
    private val eventLogger: LibraryEventLogger,
    private val bookMetadataProvider: BookMetadataProvider,
    private val bookLibraryCategories: BookLibraryCategories
) {

    /**
     * Set only once metadata for a presented book arrives, and cleared on dismissal or when
     * another book is presented.
     */
    var activeEpub: Pair<Guid, BookMetadata>? = null
    /**
     * Replaced when a different guid starts playing. Pausing or stopping leaves it set, so a later
     * PLAYING for the same guid reuses the stored metadata.
     */
    var activeAudiobook: Pair<Guid, BookMetadata>? = null

    /**
     * Last book-level state sent, as guid plus state, so logAudiobookEvent can drop an identical
     * repeat.
     */
    private var latestBookPlayingState: Pair<Guid, PlayingState>? = null
    /**
     * Same as latestBookPlayingState, but for track-level events, which are tracked apart from
     * book events.
     */
    private var latestTrackPlayingState: Pair<Guid, PlayingState>? = null

    /**
     * Sends straight away with a null book type, so a BookMetadata argument gets both ISBN
     * attributes and no BookMediaType.
     */
    fun logEvent(eventName: String, metadata: Metadata) {
        val event = baseEvent(eventName, metadata, null)
        eventLogger.onEvent(event)
    }

    /**
     * Sends only if the metadata lookup yields a value. Extra attributes are set after the base
     * ones, so a shared key such as "BookTitle" takes the caller's value.
     */
    fun logEvent(eventName: String, guid: Guid, bookType: BookType? = null, attributes: Map<String, String>? = null) {
        bookMetadataProvider.localMetadata(guid).subscribeBy { optional ->
            optional.value?.let { metadata ->
                val event = baseEvent(eventName, metadata, bookType)
                attributes?.keys?.forEach {
                    event.setAttribute(it, attributes[it])
                }
                eventLogger.onEvent(event)
            }
        }
    }

    /**
     * Builds the shared attribute set. Publisher, work id, media type and ISBNs are added only
     * when the metadata is a BookMetadata.
     */
    private fun baseEvent(eventName: String, metadata: Metadata, bookType: BookType?): Event {
        val event = Event.create(eventName)

        event.setAttribute("BookTitle", metadata.title)
        val authorOrArtist = metadata.authorOrArtist
        event.setAttribute("BookAuthor", authorOrArtist)

        // For example, categories ["Novels", "Fantasy"] become "Fantasy, Novels". An empty list
        // joins to "" rather than null, so the fallback is used only when the lookup returns null.
        val categories: String? = bookLibraryCategories.categoriesForBook(metadata.guid)?.sorted()?.joinToString(", ")
        val fallbackCategory = if (metadata is BookMetadata) metadata.extraMetadata?.category else ""
        event.setAttribute("BookCategories", categories ?: fallbackCategory)

        if (metadata is BookMetadata) {
            event.setAttribute("BookPublisher", metadata.publisherName)

            workId(metadata)?.let {
                event.setAttribute("BookWorkId", it)
            }

            // With no book type both ISBNs are attached. EDITION is treated like EPUB for the
            // ISBN.
            when (bookType) {
                null -> {
                    setEpubIsbn(metadata, event)
                    setAudioIsbn(metadata, event)
                }
                BookType.EPUB -> {
                    event.setAttribute("BookMediaType", "epub")
                    setEpubIsbn(metadata, event)
                }
                BookType.AUDIOBOOK -> {
                    event.setAttribute("BookMediaType", "audio")
                    setAudioIsbn(metadata, event)
                }
                BookType.EDITION -> {
                    event.setAttribute("BookMediaType", "edition")
                    setEpubIsbn(metadata, event)
                }
            }
        }

        return event
    }

    /**
     * The cast holds because both callers run only inside the BookMetadata branch of baseEvent.
     * Only the first ISBN-13 entry is used.
     */
    private fun setEpubIsbn(metadata: Metadata, event: Event) {
        (metadata as BookMetadata).externalIds
            ?.firstOrNull { externalResource -> externalResource.identifierType == ISBN_IDENTIFIER }?.identifier
            ?.let {
                event.setAttribute("BookEpubISBN", it)
            }
    }

    private fun setAudioIsbn(metadata: Metadata, event: Event) {
        (metadata as BookMetadata).audiobookExternalIds
            ?.firstOrNull { externalResource -> externalResource.identifierType == ISBN_IDENTIFIER }?.identifier
            ?.let {
                event.setAttribute("BookAudioISBN", it)
            }
    }

    /**
     * Reader listener: only presentation, page navigation and dismissal produce events.
     */
    private val booksAnalyticsListener = object : ReaderUiEventListener {
        override fun onPresented(book: Book, themeIdentifier: String, orientation: ReaderUiEventListener.Orientation) {
            // An earlier epub is still active: warn and replace it with the presented one.
            if (activeEpub != null) {
                // The earlier epub gets no end event when it is replaced here.
                Log.warn { "An epub is already active: $activeEpub" }
                activeEpub = null
            }

            // activeEpub is filled only when the metadata arrives. Page changes before then find
            // it null and are not logged.
            bookMetadataProvider.localMetadata(book.guid).subscribeBy { optional ->
                optional.value?.let { metadata ->
                    activeEpub = Pair(book.guid, metadata)

                    logEpubEvent("Did start reading book", metadata)
                }
            }
        }

        override fun onTocOpened(book: Book) {
        }

        override fun onTocClosed(book: Book) {
        }

        override fun onLayoutChanged(book: Book, orientation: ReaderUiEventListener.Orientation, pageNumber: Int, pageCount: Int) {
        }

        override fun onThemeChanged(book: Book, themeIdentifier: String) {
        }

        override fun onNavigatedToPage(activity: Activity, book: Book, pageNumber: Int, pageCount: Int) {
            // Uses the stored metadata rather than the book argument, so the page event describes
            // whichever epub was last presented.
            activeEpub?.let { epub ->
                logEpubEvent("Did change book page", epub.second, pageNumber, pageCount)
            }
        }

        override fun onFontSizeChanged(book: Book, fontSize: Int) {
        }

        override fun onDismissed(book: Book) {
            // An end event is sent only if the start had completed, and clearing afterwards
            // prevents a second end event for the same epub.
            activeEpub?.let { epub ->
                logEpubEvent("Did end reading book", epub.second)
                activeEpub = null
            }
        }
    }

    private val audiobooksAnalyticsListener = object : PlayerEventListener {
        // Player listener: PLAYING sends start events, and every other listed state sends end
        // events for the active audiobook.
        override fun onPlaybackStateChanged(audiobookPlayer: AudiobookPlayer, state: PlayerEventListener.State) {
            when (state) {
                PlayerEventListener.State.PLAYING -> {
                    // A matching guid leaves activeAudiobook set, so the lookup below is skipped.
                    // Deduplication in logAudiobookEvent drops a repeated PLAYING.
                    activeAudiobook?.let { active ->
                        if (active.first == audiobookPlayer.guid) {
                            logAudiobookEvent("Did start listening to track", active.second, PlayingState.PLAYING, PlayingStateType.TRACK)
                            logAudiobookEvent("Did start listening to book", active.second, PlayingState.PLAYING, PlayingStateType.BOOK)
                        } else {
                            // A different book is playing: clear the active audiobook and don't send a stop event
                            activeAudiobook = null
                        }
                    }

                    if (activeAudiobook == null) {
                        // Runs both for a first play and after the mismatch branch cleared
                        // activeAudiobook. The start events are sent once the metadata arrives.
                        bookMetadataProvider.localMetadata(audiobookPlayer.guid).subscribeBy { optional ->
                            optional.value?.let { metadata ->
                                activeAudiobook = Pair(audiobookPlayer.guid, metadata)
                                logAudiobookEvent("Did start listening to track", metadata, PlayingState.PLAYING, PlayingStateType.TRACK)
                                logAudiobookEvent("Did start listening to book", metadata, PlayingState.PLAYING, PlayingStateType.BOOK)
                            }
                        }
                    }
                }
                PlayerEventListener.State.PAUSED,
                PlayerEventListener.State.STOPPED,
                PlayerEventListener.State.NONE,
                PlayerEventListener.State.UNKNOWN -> {
                    // The track end is always attempted. The book end is skipped while a track is
                    // changing, so moving between tracks does not end the book.
                    activeAudiobook?.let { active ->
                        logAudiobookEvent("Did end listening to track", active.second, PlayingState.STOPPED, PlayingStateType.TRACK)
                        if (state.context != AudiobookPlayerStateContext.TRACK_WILL_CHANGE &&
                            state.context != AudiobookPlayerStateContext.TRACK_DID_CHANGE) {
                            logAudiobookEvent("Did end listening to book", active.second, PlayingState.STOPPED, PlayingStateType.BOOK)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs after the listener properties above are initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order. Moving this block earlier would register
     * null listeners.
     */
    init {
        bookLibrary.addBooksAnalyticsListener(booksAnalyticsListener)
        bookLibrary.addAudiobookPlayerEventListener(audiobooksAnalyticsListener)
    }

    private fun logEpubEvent(eventName: String, metadata: BookMetadata, pageNumber: Int? = null, totalPages: Int? = null) {
        // The epub path reads the first position argument from the positions callback. Page
        // attributes are added only when both numbers were passed.
        bookLibrary.positions(metadata.guid) { position, _ ->
            val event = baseEvent(eventName, metadata, null)

            if (pageNumber != null && totalPages != null) {
                event.setAttribute("BookCurrentPage", pageNumber)
                event.setAttribute("BookTotalPages", totalPages)
            }

            position?.let {
                event.setAttribute("BookProgress", formatProgress(it.progress))
            }

            eventLogger.onEvent(event)
        }
    }

    /**
     * Drops an event identical to the last one sent at the same level. For example, two PLAYING
     * track events for guid A send once, and a STOPPED in between lets the next PLAYING through.
     * The state is recorded before positions is called, so it counts as sent even if the callback
     * never runs.
     */
    internal fun logAudiobookEvent(
        eventName: String,
        metadata: BookMetadata,
        playingState: PlayingState,
        playingStateType: PlayingStateType
    ) {
        // Ignore a track event identical to the previous one for the same book
        if (playingStateType == PlayingStateType.TRACK && latestTrackPlayingState?.first == metadata.guid && latestTrackPlayingState?.second == playingState) {
            Log.debug { "Ignoring track event identical to the previous one: $latestTrackPlayingState" }
            return
        }

        if (playingStateType == PlayingStateType.TRACK) {
            latestTrackPlayingState = Pair(metadata.guid, playingState)
        }

        // Likewise for book events
        if (playingStateType == PlayingStateType.BOOK && latestBookPlayingState?.first == metadata.guid && latestBookPlayingState?.second == playingState) {
            Log.debug { "Ignoring book event identical to the previous one: $latestBookPlayingState" }
            return
        }

        if (playingStateType == PlayingStateType.BOOK) {
            latestBookPlayingState = Pair(metadata.guid, playingState)
        }

        // The audiobook path reads the second position argument from the positions callback.
        bookLibrary.positions(metadata.guid) { _, position ->
            val event = baseEvent(eventName, metadata, null)

            position?.let {
                event.setAttribute("BookProgress", formatProgress(it.progress))
            }

            eventLogger.onEvent(event)
        }
    }

    /**
     * The epub work id takes precedence over the audiobook one. It returns null when neither list
     * has a matching entry.
     */
    private fun workId(metadata: BookMetadata): String? {
        return epubWorkId(metadata) ?: audiobookWorkId(metadata)
    }

    private fun epubWorkId(metadata: BookMetadata): String? {
        return metadata.externalIds
            ?.firstOrNull { it.identifierType == BOOK_WORK_ID_JSON_KEY }?.identifier
    }

    private fun audiobookWorkId(metadata: BookMetadata): String? {
        return metadata.audiobookExternalIds
            ?.firstOrNull { it.identifierType == BOOK_WORK_ID_JSON_KEY }?.identifier
    }

    /**
     * Converts a fraction to a whole percent, so 0.456 gives 46. Math.rint rounds halves to even,
     * so 0.125 gives 12.5 and then 12.
     */
    private fun formatProgress(progress: Double): Int {
        return Math.rint(progress * 100.0).toInt()
    }

    /**
     * State recorded per guid for deduplication. Start events use PLAYING and end events use
     * STOPPED.
     */
    enum class PlayingState {
        PLAYING, STOPPED
    }

    /**
     * Selects which of the two deduplication slots an audiobook event uses.
     */
    enum class PlayingStateType {
        BOOK, TRACK
    }

    companion object {
        /**
         * These strings are compared with identifierType in the external id lists to pick the work
         * id and the ISBN.
         */
        private const val BOOK_WORK_ID_JSON_KEY = "custom:Kirjavälityksen teostunniste"
        private const val ISBN_IDENTIFIER = "ISBN-13"
    }
}
