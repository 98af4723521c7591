/*
 * Turns book metadata into library entries and drives both offline downloads and opening of EPUBs,
 * audiobooks and editions. Each call first gets or creates the entry through requireLibraryEntry,
 * which attaches this controller's listener plus any listeners stored by guid through register.
 * Open calls record a single pending request and either start loading or try to open at once;
 * startOpeningBookIfPending only proceeds while that request still matches and the format is
 * presentable. Opening then runs through an optional listening-position check, a token fetch, an
 * access check and the host's BookOpening callback before an activity is started.
 */
package fi.selbenix.booklibraryui.controllers

import android.app.Activity
import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.BookOpening
import fi.selbenix.booklibraryui.BookOpeningImpl
import fi.selbenix.booklibraryui.BookOpeningPolicy
import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.LastAccessedStore
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.analytics.EditionsEventLogger
import fi.selbenix.booklibraryui.audiobooks.ListeningBehaviorPromptForPositionChoice
import fi.selbenix.booklibraryui.audiobooks.ListeningBehaviorShowPlayer
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.audiobooks.SyncedAudioPositionAlertFactory
import fi.selbenix.booklibraryui.entitlements.BookOpeningAccessCheck
import fi.selbenix.booklibraryui.entitlements.FailureReason
import fi.selbenix.booklibraryui.library.Book
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.booklibraryui.library.BookLibraryEntry.Listener
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.readinglist.ReadingListController
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.utils.RichieErrorReporting

/**
 * Manages loading and opening of epubs, audiobooks and editions. Loading means downloading
 * the book files for offline consumption.
 */
class BookLoadingController(
    private val bookLibrary: BookLibrary,
    private val tokenProvider: TokenProvider,
    bookOpening: BookOpening? = null,
    private val readingListController: ReadingListController,
    internal val lastAccessedStore: LastAccessedStore,
    private val bookOpeningAccessCheck: BookOpeningAccessCheck,
) {
    /**
     * One open request waiting for its entry to become presentable: the entry, which of its
     * formats to open and, for audiobooks, an optional start position that is passed on to the
     * player.
     */
    data class PendingEntry(
        val entry: BookLibraryEntry,
        val type: BookType,
        val audiobookStartPosition: Position? = null,
    )

    /**
     * Passed as userInfo by the load* methods; the listener posts download events only when
     * userInfo is this type, so loads started by the open methods, which pass no userInfo, log no
     * download events.
     */
    data class AnalyticsInfo(
        val bookMediaType: BookType,
        val eventClass: EventClass,
    ) {
        enum class EventClass {
            OFFLINE_DOWNLOAD,
        }
    }
    /**
     * The only open request in flight. Each open call overwrites it, so opening book B before book
     * A is presentable means A's later startOpeningBookIfPending call returns without opening. It
     * is set to null once opening continues.
     */
    private var pendingEntry : PendingEntry? = null
    /**
     * Holds the pending request while a position-choice alert is showing, so repeated
     * startOpeningBookIfPending calls for the same entry and type do not show a second alert.
     */
    private var promptedPendingEntry : PendingEntry? = null
    /**
     * Falls back to BookOpeningImpl when no BookOpening is passed to the constructor.
     */
    internal val bookOpening = bookOpening ?: BookOpeningImpl()
    private val eventLogger = Provider.bookEventLogger

    private val listeningPositionController = ListeningPositionController(bookLibrary)

    /**
     * Attached to all three formats of every entry that passes through requireLibraryEntry, so its
     * callbacks fire for EPUB, audiobook and edition loads alike.
     */
    private val listener = object : BookLibraryEntry.Listener {
        override fun onLoadWillStart(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
            // The reading list is only updated when a token is already present; no token is
            // requested here.
            if (tokenProvider.hasToken) {
                readingListController.addToReadingList(bookLibraryEntry.guid)
            }
        }

        override fun onLoadDidStart(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
            // The last access date is updated on every load start, whether or not analytics info
            // was supplied.
            lastAccessedStore.setLastAccessDate(bookLibraryEntry.guid)
            (userInfo as? AnalyticsInfo)?.let {
                postEvent("Did start offline book download",
                    bookLibraryEntry.guid,
                    it.bookMediaType
            ) }
        }

        override fun onLoadCompleted(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
            (userInfo as? AnalyticsInfo)?.let {
                postEvent("Did finish offline book download",
                    bookLibraryEntry.guid,
                    it.bookMediaType
            ) }
            // Library listeners are notified only on completion, after the optional download
            // event.
            BookLibraryHolder.notifyListenersOnLibraryUpdated(bookLibrary)
        }

        override fun onLoadFailed(bookLibraryEntry: BookLibraryEntry, failureReason: FailureReason, userInfo: Any?) {
            // Only MissingMetadata failures are reported, with the entry guid and failure message;
            // other failure reasons are ignored here.
            if (failureReason is FailureReason.MissingMetadata) {
                RichieErrorReporting.sendErrorReport(
                    "Missing metadata when downloading book",
                    "Info",
                    mapOf(
                        "GUID" to bookLibraryEntry.guid.toString(),
                        "Message" to failureReason.message
                    )
                )
            }
        }

        override fun onLoadStartFailed(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {}

        override fun onLoadStopped(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {}

        override fun onChangedPresentationState(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {}
        override fun onDownloadProgress(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {}
    }

    /**
     * Listeners registered per guid, one map per format. They are kept so that requireLibraryEntry
     * can attach them to an entry created after register was called.
     */
    private val epubListeners = mutableMapOf<Guid, MutableSet<Listener>>()
    private val audiobookListeners = mutableMapOf<Guid, MutableSet<Listener>>()
    private val editionListeners = mutableMapOf<Guid, MutableSet<Listener>>()

    /**
     * Called at the start of every load and open method, so the controller listener and the stored
     * listeners are passed to the add methods again on each call for an existing entry.
     */
    private fun requireLibraryEntry(metadata: Metadata): BookLibraryEntry {
        val entry = bookLibrary.getOrCreateLibraryEntry(metadata)
        entry.addEpubListener(listener)
        entry.addAudiobookListener(listener)
        entry.addEditionListener(listener)
        epubListeners[metadata.guid]?.forEach { entry.addEpubListener(it) }
        audiobookListeners[metadata.guid]?.forEach { entry.addAudiobookListener(it) }
        editionListeners[metadata.guid]?.forEach { entry.addEditionListener(it) }
        return entry
    }

    /**
     * Register new listeners for a library entry specified by its guid. Can be
     * called before the entry exists in the library.
     */
    fun register(
        guid: Guid,
        epubListener: Listener,
        audiobookListener: Listener,
        editionListener: Listener,
    ) {
        // If the entry already exists, the listeners are attached now; they are also stored below
        // for entries created later.
        bookLibrary.book(guid)?.let {
            it.addEpubListener(epubListener)
            it.addAudiobookListener(audiobookListener)
            it.addEditionListener(editionListener)
        }

        // add returns a non-null Boolean when a set exists, even false for a duplicate, so run
        // only executes when the guid has no set yet. Example: a first register for a guid creates
        // a one-element set; a second register with another listener adds to it.
        epubListeners[guid]?.add(epubListener) ?: run {
            epubListeners[guid] = mutableSetOf(epubListener)
        }
        audiobookListeners[guid]?.add(audiobookListener) ?: run {
            audiobookListeners[guid] = mutableSetOf(audiobookListener)
        }
        editionListeners[guid]?.add(editionListener) ?: run {
            editionListeners[guid] = mutableSetOf(editionListener)
        }
    }

    fun unregister(
        guid: Guid,
        epubListener: Listener,
        audiobookListener: Listener,
        editionListener: Listener,
    ) {
        bookLibrary.book(guid)?.let {
            it.removeEpubListener(epubListener)
            it.removeAudiobookListener(audiobookListener)
            it.removeEditionListener(editionListener)
        }

        // Listeners are removed from the stored sets, but an emptied set stays in its map.
        epubListeners[guid]?.remove(epubListener)
        audiobookListeners[guid]?.remove(audiobookListener)
        editionListeners[guid]?.remove(editionListener)
    }

    /**
     * Loads EPUB for offline consumption given its metadata.
     */
    fun loadEpub(metadata: Metadata) {
        val entry = requireLibraryEntry(metadata)
        // Only a download in progress is skipped; any other state calls startLoadingEpub again.
        if (entry.epubState == BookLibraryEntry.State.DOWNLOADING) {
            Log.debug { "Already downloading." }
            return
        }
        entry.startLoadingEpub(metadata, AnalyticsInfo(BookType.EPUB, AnalyticsInfo.EventClass.OFFLINE_DOWNLOAD))
    }

    /**
     * Opens and loads EPUB for offline consumption given its metadata.
     */
    fun openEpub(metadata: Metadata, activity: Activity?) {
        if (activity == null) {
            Log.warn { "No activity attached!" }
            return
        }

        val entry = requireLibraryEntry(metadata)
        pendingEntry = PendingEntry(entry, BookType.EPUB)

        // A null loading state means loading was never started. Loading begins without analytics
        // info, and opening waits for a later startOpeningBookIfPending call for this entry.
        if (entry.epubLoadingState == null) {
            // Not started yet.
            entry.startLoadingEpub(metadata)
        } else {
            // If loading has started but the EPUB is not yet presentable, this call returns early
            // and pendingEntry stays set for a later call.
            startOpeningBookIfPending(entry, metadata, BookType.EPUB, activity)
        }
    }

    /**
     * Loads audiobook for offline consumption given its metadata.
     */
    fun loadAudiobook(metadata: Metadata) {
        val entry = requireLibraryEntry(metadata)
        if (entry.audiobookState == BookLibraryEntry.State.DOWNLOADING) {
            Log.debug { "Already downloading." }
            return
        }

        entry.startLoadingAudiobook(metadata, AnalyticsInfo(BookType.AUDIOBOOK, AnalyticsInfo.EventClass.OFFLINE_DOWNLOAD))
    }

    /**
     * Opens and loads audiobook for offline consumption given its metadata.
     */
    fun openAudiobook(
        metadata: Metadata,
        activity: Activity?,
        position: Position? = null,
    ) {
        if (activity == null) {
            Log.warn { "No activity attached!" }
            return
        }
        val entry = requireLibraryEntry(metadata)
        pendingEntry = PendingEntry(entry, BookType.AUDIOBOOK, position)

        // Unlike EPUB, the audiobook choice rests on presentation state: anything not yet
        // presentable starts a streaming load, even if a load is already underway.
        if (entry.audiobookPresentationState == BookLibraryEntry.PresentationState.PRESENTABLE) {
            // already presentable, open right away
            startOpeningBookIfPending(entry, metadata, BookType.AUDIOBOOK, activity)
        } else {
            // Start loading the audiobook for streaming.
            entry.startLoadingAudiobookForStreaming(metadata)
        }
    }

    /**
     * Loads edition for offline consumption given its metadata.
     */
    fun loadEdition(metadata: Metadata) {
        val entry = requireLibraryEntry(metadata)
        if (entry.editionState == BookLibraryEntry.State.DOWNLOADING) {
            Log.debug { "Already downloading." }
            return
        }
        entry.startLoadingEdition(metadata, AnalyticsInfo(BookType.EDITION, AnalyticsInfo.EventClass.OFFLINE_DOWNLOAD))
    }

    fun openEdition(metadata: Metadata, activity: Activity?) {
        if (activity == null) {
            Log.warn { "No activity attached!" }
            return
        }

        val entry = requireLibraryEntry(metadata)
        pendingEntry = PendingEntry(entry, BookType.EDITION)
        // Three cases: presentable opens now, never-loaded starts a load, and a load in progress
        // tries to open, which returns early until the edition is presentable.
        if (entry.editionPresentationState == BookLibraryEntry.PresentationState.PRESENTABLE) {
            // already presentable, open right away
            startOpeningBookIfPending(entry, metadata, BookType.EDITION, activity)
        } else if (entry.editionLoadingState == null) {
            // Not started yet.
            entry.startLoadingEdition(metadata)
        } else {
            startOpeningBookIfPending(entry, metadata, BookType.EDITION, activity)
        }
    }

    /**
     * Proceeds only if this entry and type are the pending request, no position prompt is showing
     * for them, and the format is presentable. It can therefore be called repeatedly, for example
     * on each state change, and opens at most once per request.
     */
    fun startOpeningBookIfPending(bookLibraryEntry: BookLibraryEntry, metadata: Metadata, type: BookType, activity: Activity?) {
        if (activity == null) {
            Log.warn { "No activity attached!" }
            return
        }

        RichieErrorReporting.addBreadcrumb("Book guid: ${bookLibraryEntry.guid}")

        if (!pendingEntryMatches(bookLibraryEntry, type)) {
            return
        } else if (promptedEntryMatches(bookLibraryEntry, type)) {
            // a position prompt is already in progress for this entry, don't prompt again
            return
        }

        if (!isPresentable(bookLibraryEntry, type)) {
            return
        }
        when (type) {
            BookType.AUDIOBOOK -> {
                // Audiobooks with an existing player, or music, skip the listening-position check.
                val player = bookLibraryEntry.existingAudiobookPlayer()
                val audiobookPlayerAlreadyCreated = player != null
                val isMusic = bookLibraryEntry.isMusic
                if (audiobookPlayerAlreadyCreated || isMusic) {
                    val audiobookStartPosition = pendingEntry?.audiobookStartPosition
                    if (audiobookPlayerAlreadyCreated) {
                        // The pending request is cleared first, so a repeat call for this entry
                        // returns at the match check. The existing player's activity is opened,
                        // and then the player either prepares at the requested position or resumes
                        // if paused.
                        pendingEntry = null
                        openAudiobookPlayer(bookLibraryEntry, activity, audiobookStartPosition)
                        if (audiobookStartPosition != null) {
                            player?.prepareForPlaybackAtPosition(
                                audiobookStartPosition,
                                true
                            )
                        } else if (player?.isPlaying == false) {
                            player.togglePlay()
                        }
                    } else {
                        // music without an existing player is opened without checking
                        // the listening position
                        continueOpening(bookLibraryEntry, metadata, type, activity, audiobookStartPosition)
                    }

                } else {
                    // Neither an existing player nor music: the listening position is checked
                    // asynchronously before opening.
                    checkAudiobookPositionAndOpen(bookLibraryEntry, metadata, activity, type)
                }
            }
            BookType.EPUB -> continueOpening(bookLibraryEntry, metadata, type, activity, null)
            BookType.EDITION -> continueOpening(bookLibraryEntry, metadata, type, activity, null)
        }
    }

    /**
     * Uses getOrCreateLibraryEntry directly, so no listeners are attached. A null bookType calls
     * entry.delete() instead of a per-format delete.
     */
    fun deleteLibraryEntry(metadata: Metadata, bookType: BookType? = null) {
        val entry = bookLibrary.getOrCreateLibraryEntry(metadata)

        when (bookType) {
            null -> entry.delete()
            BookType.AUDIOBOOK -> entry.deleteAudiobook()
            BookType.EPUB -> entry.deleteEpub()
            BookType.EDITION -> entry.deleteEdition()
        }
    }

    /**
     * Lets another part of the app end the prompt guard when the position alert is dismissed by
     * other means.
     */
    fun clearPromptState() {
        promptedPendingEntry = null
    }

    /**
     * Clearing pendingEntry before starting means later startOpeningBookIfPending calls for this
     * entry return without opening it a second time.
     */
    internal fun continueOpening(entry: BookLibraryEntry, metadata: Metadata, bookType: BookType, activity: Activity, position: Position?) {
        pendingEntry = null
        startOpeningBook(entry, metadata, bookType, activity, position)
    }

    private fun checkAudiobookPositionAndOpen(entry: BookLibraryEntry, metadata: Metadata, activity: Activity, bookType: BookType) {
        // Only onSuccess is handled; if the behavior lookup fails, pendingEntry stays set and
        // nothing opens.
        listeningPositionController.listeningBehaviorForBookLibraryEntry(entry).subscribeBy(
            onSuccess = { listeningBehavior ->
                // A repeated startOpeningBookIfPending (presentation state, then load completed) starts
                // a second check before this one answers; only the first answer opens or prompts.
                if (!pendingEntryMatches(entry, bookType) || promptedEntryMatches(entry, bookType)) return@subscribeBy
                when (listeningBehavior) {
                    is ListeningBehaviorShowPlayer -> {
                        continueOpening(entry, metadata, bookType, activity, listeningBehavior.position)
                    }
                    is ListeningBehaviorPromptForPositionChoice -> {
                        // The prompt guard is set before the alert is shown and cleared in
                        // doFinally on success, error or disposal. An ignored error leaves
                        // pendingEntry set, so a later startOpeningBookIfPending can prompt again.
                        promptedPendingEntry = pendingEntry
                        SyncedAudioPositionAlertFactory.alertForPositionChoice(listeningBehavior.prompt, activity)
                            .doFinally { promptedPendingEntry = null }
                            .subscribeBy(
                                onSuccess = { position: Position ->
                                    continueOpening(entry, metadata, bookType, activity, position)
                                },
                                onError = {}
                            )
                    }
                }
            }
        )
    }

    /**
     * Runs the opening chain in order: token if needed, then access check, then the host's
     * decision, then launch.
     */
    private fun startOpeningBook(entry: BookLibraryEntry, metadata: Metadata, bookType: BookType, activity: Activity, position: Position? = null) {
        executeIfAllowed(entry, metadata) { maybeToken ->
            openBookIfHasAccess(entry, metadata, bookType, activity, maybeToken, position)
        }
    }

    /** Fetches token if required then runs closure with given token. */
    private fun executeIfAllowed(entry: BookLibraryEntry, metadata: Metadata, completion: (String?) -> Unit) {
        // Freely available books skip the token request and continue with a null token; the token
        // callback may also deliver null.
        if (metadata.isFreelyAvailable) {
             completion(null)
        } else {
            tokenProvider.token(TokenProvider.RequestReason.NoToken(entry.guid.uuid), TokenProvider.TokenRequestTrigger.BOOK_DOWNLOAD) { maybeToken ->
                completion(maybeToken)
            }
        }
    }

    private fun openBookIfHasAccess(entry: BookLibraryEntry, metadata: Metadata, bookType: BookType, activity: Activity, token: String?, position: Position? = null) {
        // The Book built here from metadata is the one passed to the access check, the host
        // callbacks and the last-access update.
        val book = Book.fromMetadata(metadata)
        bookOpeningAccessCheck.checkAccess(book, token) { bookOpeningPolicy ->
            openBookIfAllowedByHost(book, bookType, entry, activity, bookOpeningPolicy, position)
        }
    }

    private fun openBookIfAllowedByHost(book: Book, bookType: BookType, entry: BookLibraryEntry, activity: Activity, bookOpeningPolicy: BookOpeningPolicy, position: Position? = null) {
        // The host receives the policy from the access check and returns the final policy; only
        // DENY stops opening, and every other value opens.
        bookOpening.onWillOpenBook(book, bookOpeningPolicy) { newBookOpeningPolicy ->
            when (newBookOpeningPolicy) {
                BookOpeningPolicy.DENY -> {
                    Log.debug {"Book opening denied, reason: ${newBookOpeningPolicy.denialReason}"}
                }
                else -> {
                    Log.debug { "Book opening allowed." }

                    when (bookType) {
                        BookType.EPUB -> {
                            // When epubIntent returns null, nothing is started and neither the
                            // last access date nor onDidOpenBook is updated.
                            entry.epubIntent(activity)?.also { intent ->
                                lastAccessedStore.setLastAccessDate(book.guid)
                                activity.startActivity(intent)
                                bookOpening.onDidOpenBook(book, bookType)
                            }
                        }
                        BookType.AUDIOBOOK -> {
                            openAudiobookPlayer(entry, activity, position) {
                                lastAccessedStore.setLastAccessDate(book.guid)
                                bookOpening.onDidOpenBook(book, bookType)
                            }
                        }
                        BookType.EDITION -> {
                            // Editions report success or failure through the callback. Only
                            // success logs the edition event and calls onDidOpenBook, and this
                            // path does not set the last access date.
                            entry.openEdition(activity) { error ->
                                if (error == null) {
                                    EditionsEventLogger.onDidOpenEdition(entry)
                                    bookOpening.onDidOpenBook(book, bookType)
                                } else {
                                    Log.error { "Could not open edition: $error" }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When audiobookIntent returns null, no activity starts and onSuccess is not called.
     */
    internal fun openAudiobookPlayer(entry: BookLibraryEntry, activity: Activity, position: Position? = null, onSuccess: (() -> Unit)? = null) {
        entry.audiobookIntent(activity, position)
            ?.also { intent ->
                activity.startActivity(intent)
                onSuccess?.run { invoke() }
            }
    }

    /**
     * Both entry and type must match, so a pending EPUB request for an entry does not match an
     * audiobook event for the same entry. With no pending request the comparison against null is
     * false.
     */
    private fun pendingEntryMatches(entry: BookLibraryEntry, type: BookType): Boolean {
        return entry == pendingEntry?.entry && type == pendingEntry?.type
    }

    private fun promptedEntryMatches(entry: BookLibraryEntry, type: BookType): Boolean {
        return entry == promptedPendingEntry?.entry && type == promptedPendingEntry?.type
    }

    /**
     * Each format has its own presentation state; an entry can be presentable as an audiobook
     * while its EPUB is not.
     */
    private fun isPresentable(entry: BookLibraryEntry, type: BookType) =
        when (type) {
            BookType.AUDIOBOOK  -> entry.audiobookPresentationState == BookLibraryEntry.PresentationState.PRESENTABLE
            BookType.EPUB       -> entry.epubPresentationState == BookLibraryEntry.PresentationState.PRESENTABLE
            BookType.EDITION    -> entry.editionPresentationState == BookLibraryEntry.PresentationState.PRESENTABLE
        }

    private fun postEvent(eventName: String, guid: Guid, bookType: BookType) {
        // The logger is obtained asynchronously, and the event is dropped when its value is null.
        eventLogger.get {
            it.value?.logEvent(eventName, guid, bookType)
        }
    }
}
