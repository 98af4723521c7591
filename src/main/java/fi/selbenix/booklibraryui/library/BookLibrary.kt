/*
 * Combines an epub library, an audiobook library and an optional editions library behind one map
 * of library entries keyed by guid. load() fills that map through BookLibraryLoader, and
 * getOrCreateLibraryEntry adds to it while also saving a LocalItem. Entries call back into this
 * class through entryDelegate to fetch, create or delete their epub, audiobook or edition.
 * Creations and deletions that change content end in updateLocalContentAndNotify, which passes
 * this instance to the LibraryListener; bulk deletes suppress per-item notifications and notify
 * once after all their Singles complete. Position queries ask both sub-libraries and join the two
 * callbacks with Single.zip.
 */
package fi.selbenix.booklibraryui.library

import android.content.Context
import fi.selbenix.ads.AdManager
import fi.selbenix.booklibraryui.BookLibraryUrlProvider
import fi.selbenix.booklibraryui.Edition
import fi.selbenix.booklibraryui.audiobooks.Audiobook
import fi.selbenix.booklibraryui.audiobooks.AudiobookLibraryProvider
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.audiobooks.SyncedAudioPositionController
import fi.selbenix.booklibraryui.books.Book
import fi.selbenix.booklibraryui.books.LibraryProvider
import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.booklibraryui.books.ReaderUiEventListener
import fi.selbenix.booklibraryui.books.SyncedReadingPositionProvider
import fi.selbenix.booklibraryui.download.BookDownload
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.Singles
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.editions.Editions
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.subjects.SingleSubject
import java.util.UUID

/**
 * Constructor parameters not declared as val are used only during initialization, to build the
 * sub-libraries, the download requirements and the loader.
 */
class BookLibrary(
    context: Context,
    adManager: AdManager,
    editionsBooksContext: EditionsBooksContext?,
    urlProvider: BookLibraryUrlProvider,
    tokenProvider: TokenProvider,
    downloadFactory: UrlDownloadFactory,
    downloadQueue: IUrlDownloadQueue,
    coverInfoProvider: ProviderSingleWrapper<CoverInfoProvider>,
    private val localItemStore: LocalItemStore,
    private val listener: LibraryListener
) {
    /**
     * Receives this library after each content change; the empty default body lets implementers
     * ignore updates.
     */
    interface LibraryListener {
        fun onLibraryUpdated(bookLibrary: BookLibrary) { }
    }

    private val epubLibrary = LibraryProvider.initializeLibrary(context, adManager)
    internal val audiobookLibrary = AudiobookLibraryProvider.initializeLibrary(
        context = context,
        adManager = adManager,
        tokenProvider = tokenProvider,
        externalUrlProvider = urlProvider
    )

    /**
     * Both editions fields are null when no editionsBooksContext is given; downloadedEditions then
     * returns an empty list and refreshEditionsFeed does nothing.
     */
    private val editionsLibrary: Editions? = editionsBooksContext?.editions
    private val editionsInitToken: EditionsInitToken? = editionsBooksContext?.initToken

    /**
     * Collects the subscriptions created by refreshEditionsFeed.
     */
    private val disposeBag = CompositeDisposable()

    /**
     * Built once and handed to entries through the delegate's downloadRequirements().
     */
    private val downloadRequirements = BookDownload.DownloadRequirements(
        urlProvider = urlProvider,
        downloadFactory = downloadFactory,
        downloadQueue = downloadQueue,
        tokenProvider = tokenProvider,
        coverInfoProvider = coverInfoProvider
    )

    /**
     * Empty until load() delivers, so book(guid) returns null before then unless
     * getOrCreateLibraryEntry has added the guid.
     */
    private var libraryEntries: MutableMap<Guid, BookLibraryEntry> = mutableMapOf()

    /**
     * Forwards to private methods so entries can change the library without those methods being
     * public; deleteEdition through this path always notifies the listener.
     */
    private val entryDelegate = object : BookLibraryEntry.Delegate {
        override fun epub(guid: Guid): Book? = this@BookLibrary.epub(guid)

        override fun getOrCreateEpub(guid: Guid): Book? = this@BookLibrary.getOrCreateEpub(guid)

        override fun audiobook(guid: Guid): Audiobook? = this@BookLibrary.audiobook(guid)

        override fun getOrCreateAudiobook(guid: Guid): Audiobook? =
            this@BookLibrary.getOrCreateAudiobook(guid)

        override fun deleteEpub(guid: Guid) = this@BookLibrary.deleteEpub(guid)

        override fun deleteEpub(epub: Book) = this@BookLibrary.deleteEpub(epub)

        override fun deleteAudiobook(guid: Guid) = this@BookLibrary.deleteAudiobook(guid)

        override fun deleteAudiobook(audiobook: Audiobook) =
            this@BookLibrary.deleteAudiobook(audiobook)

        override fun deleteEdition(edition: Edition) {
            this@BookLibrary.deleteEdition(edition, true) {}
        }

        override fun delete(guid: Guid) {
            this@BookLibrary.delete(guid)
        }

        override fun existingAudiobookPlayer(audiobook: Audiobook): AudiobookPlayer? =
            this@BookLibrary.existingAudiobookPlayer(audiobook)

        override fun downloadRequirements() = this@BookLibrary.downloadRequirements

        override fun editions() = editionsLibrary
    }

    /**
     * Reads the saved local items and builds entries wired to entryDelegate; the result arrives
     * asynchronously in load().
     */
    private val bookLibraryLoader = BookLibraryLoader(
        epubLibrary = epubLibrary,
        audiobookLibrary = audiobookLibrary,
        editionsBooksContext = editionsBooksContext,
        localItemStore = localItemStore,
        entryDelegate = entryDelegate
    )

    // Audiobooks

    internal val audiobookPlayer: AudiobookPlayer?
        get() = audiobookLibrary.audiobookPlayer

    // Disk state

    internal val downloadedEpubs: Collection<Guid>
        get() = epubLibrary.books
            .filter { it.diskState == Book.DiskState.DOWNLOADED }
            .map { it.guid }

    internal val downloadedAudiobooks: Collection<Guid>
        get() = audiobookLibrary.audiobooks.values
            .filter { it.diskState == Audiobook.DiskState.DOWNLOADED }
            .map { it.guid }

    /**
     * Falls back to an empty list when the editions library, its provider or the provider's result
     * is null.
     */
    internal val downloadedEditions: Collection<UUID>
        get() = editionsLibrary?.downloadedEditionsProvider?.downloadedEditions()?.toList()
            ?: listOf()

    // Public interface

    internal fun load() {
        this.bookLibraryLoader.load().subscribeBy { libraryEntries ->
            Log.debug{ "Library entries: ${libraryEntries.size}" }
            // Replaces the whole map, including entries that getOrCreateLibraryEntry added before
            // this callback ran; if guids repeat, associateBy keeps the last entry.
            this.libraryEntries = libraryEntries.associateBy { it.guid }.toMutableMap()
            updateLocalContentAndNotify()
        }
    }

    internal fun book(guid: Guid): BookLibraryEntry? = libraryEntries[guid]

    /**
     * Get existing or create new [BookLibraryEntry]
     * If entry is not found, an entry is created and saved to local library entry store.
     *
     * @throws [IllegalStateException] when metadata is of type [PlaylistResponse]
     */
    internal fun getOrCreateLibraryEntry(metadata: Metadata) : BookLibraryEntry {
        // Playlists cannot be represented as a LocalItem entry, so they are rejected before any
        // lookup or save.
        if (metadata is PlaylistResponse) {
            throw IllegalStateException("Playlists are not supported by this class")
        }

        // An existing entry is returned as is, so repeated calls with one guid give the same
        // instance and save nothing more.
        book(metadata.guid)?.let { return it }

        // editionsId is filled only for BookMetadata and secondaryGuid only for PodcastEpisode;
        // every other metadata type stores null for both.
        val localItem = LocalItem(
            guid = metadata.guid,
            editionsId = (metadata as? BookMetadata)?.editionsUuid,
            secondaryGuid = (metadata as? PodcastEpisode)?.seriesGuid,
            kind = metadata.kind
        )
        // Save item so that it can later be loaded from local item store
        localItemStore.save(localItem)

        // The new entry is registered in the map so later book(guid) calls find it; no listener
        // notification is sent here.
        return BookLibraryEntry(
            delegate = entryDelegate,
            guid = localItem.guid,
            editionsId = localItem.editionsId,
            secondaryGuid = localItem.secondaryGuid,
            kind = localItem.kind
        ).also { libraryEntries[localItem.guid] = it }
    }

    internal fun addBooksAnalyticsListener(listener: ReaderUiEventListener) =
        epubLibrary.addReadingUiEventListener(listener)

    internal fun removeBooksAnalyticsListener(listener: ReaderUiEventListener) =
        epubLibrary.removeReadingUiEventListener(listener)

    internal fun addAudiobookPlayerEventListener(listener: PlayerEventListener) =
        audiobookLibrary.addPlayerEventListener(listener)

    internal fun removeAudiobookPlayerEventListener(listener: PlayerEventListener) =
        audiobookLibrary.removePlayerEventListener(listener)

    /**
     * The same map, or null, is passed to both sub-libraries.
     */
    internal fun setAnalyticsExtraAttributes(extraAttributes: Map<String, Any>?) {
        epubLibrary.setAnalyticsExtraAttributes(extraAttributes)
        audiobookLibrary.setAnalyticsExtraAttributes(extraAttributes)
    }

    /**
     * Each guid is deleted with notify = false, and Singles.all calls the listener once after
     * every Single succeeds. For example, three guids give three Singles and one notification,
     * while an empty collection sends none.
     */
    internal fun delete(bookGuids: Collection<Guid>) {
        val singles = mutableListOf<Single<Unit>>()
        bookGuids.forEach {
            singles += delete(it, notify = false)
        }
        if (singles.isNotEmpty()) {
            Singles.all(singles) { updateLocalContentAndNotify() }
        }
    }

    /**
     * Open books are closed first so that neither player nor reader is left on content being
     * deleted.
     */
    internal fun deleteAllBooks() {
        closeBooks()
        delete(libraryEntries.keys)
    }

    // Positions

    internal fun positions(guid: Guid, callback: (PositionMarker?, Position?) -> Unit) {
        // Each position is wrapped in Optional so a missing position still completes its subject.
        val book = SingleSubject.create<Optional<PositionMarker?>>()
        val audio = SingleSubject.create<Optional<Position?>>()
        epubLibrary.readingPositionForBook(guid) { book.onSuccess(Optional(it)) }
        audiobookLibrary.playingPositionForAudiobook(
            guid = guid,
            positionCallback = { audio.onSuccess(Optional(it)) }
        )
        // zip emits only after both sub-library callbacks have fired, so the caller gets both
        // positions at once.
        Single.zip(book, audio) { b, a -> Pair(b, a) }.subscribeBy { (b, a) ->
            callback(b.value, a.value)
        }
    }

    internal fun positions(
        guids: List<Guid>,
        callback: (
            booksPositionMarkers: Map<Guid, PositionMarker>,
            audiobooksPositions: Map<Guid, Position>
        ) -> Unit
    ) {
        // The batch form asks both sub-libraries for all guids and reports once after both maps
        // arrive.
        val books = SingleSubject.create<Map<Guid, PositionMarker>>()
        val audio = SingleSubject.create<Map<Guid, Position>>()
        epubLibrary.readingPositionsForBook(guids) { books.onSuccess(it) }
        audiobookLibrary.playingPositionsForAudiobook(guids) { audio.onSuccess(it) }
        Single.zip(books, audio) { b, a -> Pair(b, a) }.subscribeBy { (b, a) ->
            callback(b, a)
        }
    }

    internal fun closeBooks() {
        epubLibrary.closeBookIfOpen()
        audiobookLibrary.closeAudiobookIfOpen()
    }

    // User state

    /**
     * Closes the open audiobook when it no longer matches a valid audiobook of the library.
     */
    internal fun closeMismatchingAudiobooks() {
        // With no player, no audiobook is open and nothing needs closing.
        val player = audiobookLibrary.audiobookPlayer ?: return
        val audiobook = audiobook(player.guid)
        // Closes when the library no longer holds an audiobook with the player's guid, or holds
        // one that is no longer valid.
        if (audiobook == null || !audiobook.isValid()) {
            audiobookLibrary.closeAudiobookIfOpen()
        }
    }

    // Synced positions

    internal fun setSyncedReadingPositionProvider(provider: SyncedReadingPositionProvider) {
        epubLibrary.setSyncedReadingPositionProvider(provider)
    }

    internal fun setSyncedAudioPositionController(controller: SyncedAudioPositionController) {
        audiobookLibrary.syncedAudioPositionController = controller
    }

    // Editions

    internal fun refreshEditionsFeed() {
        // Without an init token nothing happens; otherwise each call adds a new subscription to
        // disposeBag.
        editionsInitToken?.let {
            disposeBag.add(it.initCompleted.subscribeBy { result ->
                when (result) {
                    // The feed is updated only once initialization reports COMPLETED; all other
                    // results are ignored.
                    EditionsInitToken.InitCompletion.COMPLETED -> {
                        editionsLibrary
                            ?.updateFeed {
                                Log.debug{ "Editions feed updated" }
                            }
                    }
                    else -> {}
                }
            })
        }
    }

    // Private

    private fun epub(guid: Guid): Book? = epubLibrary.getBook(guid)

    /**
     * Only a newly created book triggers a notification; returning an existing book or failing to
     * create one (null) does not.
     */
    private fun getOrCreateEpub(guid: Guid): Book? {
        var epub = epub(guid)
        if (epub == null) {
            epub = epubLibrary.createBook(guid)
            if (epub != null) updateLocalContentAndNotify()
        }
        return epub
    }

    private fun audiobook(guid: Guid): Audiobook? {
        return audiobookLibrary.audiobook(guid)
    }

    /**
     * An invalid stored audiobook is deleted and recreated, which can notify twice: once for the
     * delete and once more if creation succeeds.
     */
    private fun getOrCreateAudiobook(guid: Guid): Audiobook? {
        var audiobook = audiobook(guid)
        if (audiobook != null) {
            when {
                !audiobook.isValid() -> {
                    deleteAudiobook(audiobook)
                    audiobook = createAudiobook(guid)
                }
            }
        } else {
            audiobook = createAudiobook(guid)
        }
        return audiobook
    }

    /**
     * Notifies only when the audiobook library actually created an audiobook.
     */
    private fun createAudiobook(guid: Guid): Audiobook? {
        val audiobook = audiobookLibrary.createAudiobook(guid)
        if (audiobook != null) updateLocalContentAndNotify()
        return audiobook
    }

    /**
     * An unknown guid returns early without deleting or notifying.
     */
    private fun deleteEpub(guid: Guid) {
        deleteEpub(epub(guid) ?: return)
    }

    private fun deleteEpub(epub: Book) {
        epubLibrary.deleteBook(epub)
        updateLocalContentAndNotify()
    }

    /**
     * An unknown guid returns early without deleting or notifying.
     */
    private fun deleteAudiobook(guid: Guid) {
        deleteAudiobook(audiobook(guid) ?: return)
    }

    private fun deleteAudiobook(audiobook: Audiobook) {
        audiobookLibrary.deleteAudiobook(audiobook)
        updateLocalContentAndNotify()
    }

    /**
     * The listener and completion run only inside the edition manager's callback; when the
     * editions library or its manager is null, neither runs.
     */
    private fun deleteEdition(
        edition: Edition,
        notify: Boolean,
        completion: () -> Unit
    ) {
        editionsLibrary?.downloadedEditionsManager?.deleteEdition(edition.uuid) {
            Log.debug{ "asdf Edition removed for book: $edition" }
            if (notify) updateLocalContentAndNotify()
            completion.invoke()
        }
    }

    /**
     * The epub and audiobook are removed synchronously. The returned Single succeeds after the
     * edition deletion callback when the entry has an edition, and immediately otherwise.
     */
    private fun delete(guid: Guid, notify: Boolean = true): Single<Unit> {
        epub(guid)?.let { epubLibrary.deleteBook(it) }
        audiobook(guid)?.let { audiobookLibrary.deleteAudiobook(it) }

        val libraryEntry = libraryEntries[guid]
        val single = SingleSubject.create<Unit>()
        val edition = libraryEntry?.edition
        if (libraryEntry != null && edition != null) {
            deleteEdition(edition, notify = false) {
                notifyIfNeededAndUpdateSingle(notify, single)
            }
        } else {
            notifyIfNeededAndUpdateSingle(notify, single)
        }
        return single
    }

    /**
     * The listener is notified before the Single succeeds, so per-item deletes report the change
     * before any subscriber to the Single continues.
     */
    private fun notifyIfNeededAndUpdateSingle(notify: Boolean, single: SingleSubject<Unit>) {
        if (notify) updateLocalContentAndNotify()
        single.onSuccess(Unit)
    }

    /**
     * All content changes in this class pass through here; its only action is calling the
     * listener.
     */
    private fun updateLocalContentAndNotify() {
        listener.onLibraryUpdated(this)
    }

    /**
     * Returns the player only when the audiobook library reports one for this audiobook, so
     * entries never trigger player creation through this call.
     */
    private fun existingAudiobookPlayer(audiobook: Audiobook): AudiobookPlayer? {
        return if (audiobookLibrary.hasAudiobookPlayer(audiobook)) {
            audiobookLibrary.audiobookPlayer(audiobook)
        } else {
            null
        }
    }
}
