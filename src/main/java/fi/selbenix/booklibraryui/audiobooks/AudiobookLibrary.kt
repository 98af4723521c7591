/*
 * Holds the in-memory audiobooks keyed by guid and at most one active player.
 * startLoadingAudiobooksFromDisk builds books from the track store on the file-system executor. It
 * then hands them to the main-thread executor, which merges them into books and completes
 * audiobookLoadingCompleted; createAudiobook refuses to run before that merge. Player state
 * changes reach library listeners through a forwarder attached to each new player. Deletion tears
 * down the player, loading, stored position and album tracks.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import fi.selbenix.common.DebugUtils
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.RAssert
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject
import java.io.File
import java.util.concurrent.Executor

class AudiobookLibrary(private val audiobooksDirectory: File,
                       private val audiobookFactory: AudiobookFactory,
                       private val fileSystemExecutor: Executor,
                       private val mainThreadExecutor: Executor,
                       private val context: Context,
                       internal val trackStore: TrackStore,
                       private val migrations: Migrations?) {
    private val playingPositionsFile: File = FileProvider.playingPositionsFile(audiobooksDirectory)

    /**
     * Used on the file-system thread during loading, and by deletion and position lookups.
     */
    internal val playingPositionPersister = PlayingPositionPersister(playingPositionsFile, mainThreadExecutor, fileSystemExecutor)

    /**
     * Returns the live map, not a copy, so callers see later additions and removals in insertion
     * order.
     */
    val audiobooks: Map<Guid, Audiobook>
        get() = books

    private val books = LinkedHashMap<Guid, Audiobook>()
    private val playerAnalyticsEventListeners = PlayerAnalyticsEventMultiListener()
    private val playerAnalyticsEventReceiver = PlayerAnalyticsEventReceiver(context, mainThreadExecutor, playerAnalyticsEventListeners)
    private val playerEventListeners: MutableSet<PlayerEventListener> = mutableSetOf()
    /**
     * Iterates over a snapshot of the listeners, so a callback that adds or removes listeners does
     * not disturb the loop.
     */
    private val playerEventListenerForwarder = object : PlayerEventListener {
        override fun onPlaybackStateChanged(audiobookPlayer: AudiobookPlayer, state: PlayerEventListener.State) {
            for (listener in playerEventListeners.toSet()) {
                listener.onPlaybackStateChanged(audiobookPlayer, state)
            }
        }
    }

    var audiobookPlayer: AudiobookPlayer? = null
        private set

    /**
     * Set only on the main-thread executor once disk books are merged; createAudiobook checks it.
     */
    private var hasLoadedBooks: Boolean = false
    private var hasStartedLoadingBooks: Boolean = false
    private val audiobookLoadingCompletedSubject = SingleSubject.create<Unit>()
    val audiobookLoadingCompleted: Single<Unit> = audiobookLoadingCompletedSubject
    var syncedAudioPositionController: SyncedAudioPositionController? = null

    /**
     * Deletes an audiobook, stopping any ongoing
     * loading processes and clearing the used
     * resources.
     */
    fun deleteAudiobook(audiobook: Audiobook) {
        // An unknown book is treated as a programming error: it throws when hard assertions are
        // on, otherwise it logs, prints a stack trace and leaves the library unchanged.
        if (!books.containsKey(audiobook.guid)) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return
        }

        // The player is dropped only when it plays this book; a player for another book keeps
        // running.
        if (audiobookPlayer?.audiobook?.guid == audiobook.guid) {
            audiobookPlayer?.invalidate()
            audiobookPlayer = null
        }

        if (audiobook.loadingState != null) {
            audiobook.stopLoading(stopPlayer = true)
        }

        // A book with no album has no tracks to delete from the track store.
        playingPositionPersister.removePosition(audiobook.guid)
        audiobook.invalidate()
        books.remove(audiobook.guid)

        audiobook.album?.let { trackStore.delete(it.guid) }
    }

    /**
     * Starts loading audiobooks from disk on a background thread.
     */
    fun startLoadingAudiobooksFromDisk() {
        // Repeated calls are ignored, so disk loading starts at most once per library.
        if (hasStartedLoadingBooks) {
            return
        }
        hasStartedLoadingBooks = true

        fileSystemExecutor.execute {
            trackStore.load()
            val albums = trackStore.allAlbums()
            // Albums for which the factory returns null are dropped, and track guids missing from
            // the store are skipped, so a book may hold fewer tracks than its album lists.
            val audiobooksOnDisk = albums.mapNotNull { album ->
                val tracks = album.trackGuids.mapNotNull { guid ->
                    trackStore.track(guid)
                }
                audiobookFactory.audiobookFromTracks(tracks, album)
            }

            val booksOnDisk = LinkedHashMap<Guid, Audiobook>()
            for (audiobook in audiobooksOnDisk) {
                booksOnDisk[audiobook.guid] = audiobook
            }

            // Both run on the file-system thread after the books are built and before the
            // main-thread hand-off.
            playingPositionPersister.loadPositions()
            migrations?.migrateGuidCoverFilesToUrlHashCoverFiles(albums)

            mainThreadExecutor.execute {
                hasLoadedBooks = true
                // If books already holds entries, putAll keeps them but replaces any that share a
                // guid with a disk book.
                if (books.isNotEmpty()) {
                    Log.warn { "Books have been loaded previously" }
                }
                books.putAll(booksOnDisk)
                audiobookLoadingCompletedSubject.onSuccess(Unit)
            }
        }
    }

    /**
     * Creates an audiobook with the given guid.
     * Tracks can be loaded to the book after creation.
     * Returns null if books haven't been loaded from the disk
     * or a book with the guid exists already.
     */
    fun createAudiobook(guid: Guid) : Audiobook? {
        // Both failures return null instead of throwing, and the duplicate check keeps guids
        // unique across books.
        if (!hasLoadedBooks) {
            Log.error("Cannot create books before books have been loaded from disk")
            return null
        } else if (audiobook(guid) != null) {
            Log.error("Book with guid '$guid' exists already.")
            return null
        }

        val audiobook = audiobookFactory.newAudiobook(guid)

        books[guid] = audiobook
        return audiobook
    }

    fun audiobook(guid: Guid): Audiobook? {
        return books[guid]
    }

    fun deleteAudiobook(guid: Guid) {
        // An unknown guid returns silently here, unlike the Audiobook overload, which asserts.
        deleteAudiobook(audiobook(guid) ?: return)
    }

    fun playingPositionForAudiobook(guid: Guid, positionCallback: (position: Position?) -> Unit) {
        // Looks up by the guid's string form, while the batch variant passes Guid objects.
        playingPositionPersister.readStoredPosition(guid.toString(), positionCallback)
    }

    fun playingPositionsForAudiobook(guids: List<Guid>, positionsCallback: (positions: Map<Guid, Position>) -> Unit) {
        playingPositionPersister.readStoredPositions(guids, positionsCallback)
    }

    fun hasAudiobookPlayer(audiobook: Audiobook): Boolean {
        // A stored player that has been invalidated counts as absent.
        val player = audiobookPlayer ?: return false
        return player.audiobook.guid == audiobook.guid && !player.invalidated
    }

    /**
     * Returns the player for the given audiobook.
     */
    fun audiobookPlayer(audiobook: Audiobook, position: Position? = null): AudiobookPlayer {
        // The current player is reused only for the same, still-valid book, and then the position
        // argument is ignored; otherwise the old player is invalidated first, so at most one
        // player is live.
        if (audiobookPlayer?.audiobook?.guid == audiobook.guid && audiobookPlayer?.invalidated == false) {
            Log.debug { "Book hasn't changed, returning existing player" }
            return audiobookPlayer!!
        } else if (audiobookPlayer != null) {
            Log.debug { "Book has changed, invalidating existing player" }
            audiobookPlayer?.invalidate()
            audiobookPlayer = null
        }

        Log.debug { "Creating player for book: ${audiobook.guid}" }
        val newAudiobookPlayer = AudiobookPlayer(this, context, audiobook, position)
        // Each new player gets its own listener wired to the shared forwarder, so listeners
        // registered on the library keep receiving events across player changes.
        val listener = AudiobookPlayerListener(newAudiobookPlayer, playerEventListenerForwarder)
        newAudiobookPlayer.addListener(listener)
        audiobookPlayer = newAudiobookPlayer
        return audiobookPlayer!!
    }

    fun closeAudiobookIfOpen() {
        audiobookPlayer?.invalidate()
        audiobookPlayer = null
    }

    /**
     * Adds extra analytics event attributes to analytics events.
     */
    fun setAnalyticsExtraAttributes(extraAttributes: Map<String, Any>?) {
        playerAnalyticsEventListeners.setAnalyticsExtraAttributes(extraAttributes)
    }

    fun addPlayerAnalyticsEventListener(playerAnalyticsEventListener: PlayerAnalyticsEventListener) {
        playerAnalyticsEventListeners.addListener(playerAnalyticsEventListener)
    }

    fun removePlayerAnalyticsEventListener(playerAnalyticsEventListener: PlayerAnalyticsEventListener) {
        playerAnalyticsEventListeners.removeListener(playerAnalyticsEventListener)
    }

    fun addPlayerEventListener(playerEventListener: PlayerEventListener) {
        // The set ignores duplicate registrations, so a listener added twice is called once and
        // removed by a single call.
        playerEventListeners.add(playerEventListener)
    }

    fun removePlayerEventListener(playerEventListener: PlayerEventListener) {
        playerEventListeners.remove(playerEventListener)
    }
}
