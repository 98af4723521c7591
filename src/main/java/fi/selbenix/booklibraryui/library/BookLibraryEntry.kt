/*
 * Tracks one library item, identified by guid, in up to three formats: epub, audiobook and
 * edition. The entry holds no books itself; every state getter asks the delegate for the current
 * epub or audiobook and passes the result, plus a per-format "getting download info" flag, to
 * BookLibraryEntryState. Each startLoading call gets or creates the backing object, branches on
 * its disk state, and may build a BookDownload whose listener updates the flag and the download
 * field and then forwards events to that format's listener set. The flag is raised only by
 * onDownloadWillStart and cleared by every later callback and by the matching stop call.
 */
package fi.selbenix.booklibraryui.library

import android.content.Context
import android.content.Intent
import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.Edition
import fi.selbenix.booklibraryui.audiobooks.Audiobook
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.audiobooks.PositionPlaybackInfo
import fi.selbenix.booklibraryui.audiobooks.PositionPlaybackNotAvailable
import fi.selbenix.booklibraryui.books.Book
import fi.selbenix.booklibraryui.download.BookDownload
import fi.selbenix.booklibraryui.entitlements.FailureReason
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.editions.Editions
import fi.selbenix.editions.OpenError
import java.util.UUID

/**
 * The epub and audiobook are never cached here, so a value read from this entry reflects whatever
 * the delegate currently stores for guid. The edition is fixed at construction from editionsId.
 */
class BookLibraryEntry(
    private val delegate: Delegate,
    override val guid: Guid,
    editionsId: UUID?,
    val secondaryGuid: Guid?,
    override val kind: MediaKind,
) : Item {

    /**
     * Computed per format by BookLibraryEntryState from the current epub, audiobook or edition.
     */
    enum class PresentationState {
        NOT_PRESENTABLE,
        PRESENTABLE,
    }

    /**
     * Shared by all three formats. isOnDisk below treats NOT_CREATED and UNDOWNLOADED as not on
     * disk and the other three values as on disk.
     */
    enum class State {
        NOT_CREATED,
        UNDOWNLOADED,
        PARTIALLY_DOWNLOADED,
        DOWNLOADING,
        DOWNLOADED,
    }

    /**
     * True only for the ALBUM and PLAYLIST kinds; every other kind gives false.
     */
    val isMusic: Boolean get() = kind == MediaKind.ALBUM || kind == MediaKind.PLAYLIST

    /**
     * Plain lookup on each read: it never creates a book, so it is null until getOrCreateEpub has
     * made one and again after the delegate deletes it.
     */
    private val epub: Book?
        get() = delegate.epub(guid)

    private val audiobook: Audiobook?
        get() = delegate.audiobook(guid)

    /**
     * The getOrCreate methods may create the backing object, while epub and audiobook only look
     * one up. The delete overloads take either a guid or the object itself; the version-update
     * callbacks use the object form.
     */
    interface Delegate {
        fun getOrCreateEpub(guid: Guid): Book?
        fun getOrCreateAudiobook(guid: Guid): Audiobook?
        fun epub(guid: Guid): Book?
        fun audiobook(guid: Guid): Audiobook?
        fun downloadRequirements(): BookDownload.DownloadRequirements
        fun deleteEpub(guid: Guid)
        fun deleteEpub(epub: Book)
        fun deleteAudiobook(guid: Guid)
        fun deleteAudiobook(audiobook: Audiobook)
        fun deleteEdition(edition: Edition)
        fun delete(guid: Guid)
        fun existingAudiobookPlayer(audiobook: Audiobook): AudiobookPlayer?
        fun editions(): Editions?
    }

    /**
     * The in-flight flag is passed along so the state helper can account for a download that has
     * been requested but has not yet reported that it started.
     */
    val epubState: State
        get() = BookLibraryEntryState.epubState(epub, isGettingEpubDownloadInfo)

    /**
     * Set to true only in the epub listener's onDownloadWillStart; reset by every other epub
     * callback and by stopLoadingEpub.
     */
    private var isGettingEpubDownloadInfo = false

    /**
     * The running epub download, or null. It is set in startDownloadingEpub and cleared on
     * completion, stop, failure or stopLoadingEpub.
     */
    private var epubDownload: BookDownload? = null

    val audiobookState: State
        get() = BookLibraryEntryState.audiobookState(audiobook, isGettingAudiobookDownloadInfo)

    private var isGettingAudiobookDownloadInfo = false
    private var audiobookDownload: BookDownload? = null

    /**
     * Null when editionsId is null. In that case openEdition reports EDITION_NOT_FOUND and
     * deleteEdition does nothing.
     */
    val edition: Edition? = editionsId?.let { Edition(it) }

    private val editions: Editions?
        get() = delegate.editions()

    /**
     * Unlike the epub and audiobook states, this one also takes the active edition download as an
     * input.
     */
    val editionState: State
        get() = BookLibraryEntryState.editionState(
            edition,
            editions,
            isGettingEditionDownloadInfo,
            editionDownload
        )

    private var isGettingEditionDownloadInfo = false
    private var editionDownload: BookDownload? = null

    val epubPresentationState: PresentationState
        get() = BookLibraryEntryState.epubPresentationState(epub)

    val audiobookPresentationState: PresentationState
        get() = BookLibraryEntryState.audiobookPresentationState(audiobook)

    val editionPresentationState: PresentationState
        get() = BookLibraryEntryState.editionPresentationState(edition, editions)

    val epubLoadingState: Book.LoadingState?
        get() = epub?.loadingState

    val audiobookLoadingState: Audiobook.LoadingState?
        get() = audiobook?.loadingState

    /**
     * Read from the active edition download rather than from the Edition, so it is null whenever
     * no edition download is running.
     */
    val editionLoadingState: Edition.LoadingState?
        get() = editionDownload?.getEditionLoadingState()

    /**
     * The edition part checks the downloaded-editions list directly instead of using editionState.
     * It counts as false when the editions service is unavailable.
     */
    val isAnythingOnDisk: Boolean
        get() = (epubState != State.NOT_CREATED ||
            audiobookState != State.NOT_CREATED ||
            (editions?.downloadedEditionsProvider?.downloadedEditions()?.contains(edition?.uuid) ?: false))

    /**
     * Uses the same edition test as isAnythingOnDisk, so a downloaded edition makes both
     * properties true.
     */
    val isAnythingFullyDownloaded: Boolean
        get() = (epubState == State.DOWNLOADED ||
            audiobookState == State.DOWNLOADED ||
            (editions?.downloadedEditionsProvider?.downloadedEditions()?.contains(edition?.uuid) ?: false))

    /**
     * Collects the state of each requested format, so formats that are not asked for are ignored.
     * For example, asking for EPUB and AUDIOBOOK with states DOWNLOADED and DOWNLOADING gives the
     * set {DOWNLOADED, DOWNLOADING} and returns false. An empty collection yields an empty set,
     * and all() on it returns true.
     */
    fun isDownloaded(bookTypes: Collection<BookType>): Boolean {
        val states = mutableSetOf<State>()
        if (bookTypes.contains(BookType.EPUB)) states.add(epubState)
        if (bookTypes.contains(BookType.AUDIOBOOK)) states.add(audiobookState)
        if (bookTypes.contains(BookType.EDITION)) states.add(editionState)
        return states.all { it == State.DOWNLOADED }
    }

    val isAnythingDownloading: Boolean
        get() = epubState == State.DOWNLOADING ||
            audiobookState == State.DOWNLOADING ||
            editionState == State.DOWNLOADING

    /**
     * Null when no epub exists yet; this method does not create one.
     */
    fun epubIntent(context: Context): Intent? {
        return epub?.intentForReadingActivity(context)
    }

    /**
     * Returns null without asking the delegate when no audiobook exists.
     */
    fun existingAudiobookPlayer(): AudiobookPlayer? {
        val audiobook = audiobook ?: return null
        return delegate.existingAudiobookPlayer(audiobook)
    }

    fun audiobookIntent(context: Context, position: Position? = null): Intent? {
        return audiobook?.intentForPlayerActivity(context, position)
    }

    /**
     * When either the editions service or this entry's edition is missing, the completion is
     * called at once with EDITION_NOT_FOUND. Otherwise the completion is handed to the presenter,
     * which decides when to call it.
     */
    fun openEdition(context: Context, completion: (OpenError?) -> Unit) {
        val editions = editions
        if (editions == null) {
            completion(OpenError.EDITION_NOT_FOUND)
            return
        }
        val edition = edition
        if (edition == null) {
            completion(OpenError.EDITION_NOT_FOUND)
            return
        }
        editions.editionPresenter.openEdition(edition.uuid, context, completion)
    }

    /**
     * Each format has its own listener set. userInfo is the value given to the startLoading call
     * and is echoed back in every callback of that load, so a caller can match events to its
     * request.
     */
    interface Listener {
        fun onLoadWillStart(bookLibraryEntry: BookLibraryEntry, userInfo: Any?)
        fun onLoadDidStart(bookLibraryEntry: BookLibraryEntry, userInfo: Any?)
        fun onLoadStartFailed(bookLibraryEntry: BookLibraryEntry, userInfo: Any?)
        fun onDownloadProgress(bookLibraryEntry: BookLibraryEntry, userInfo: Any?)
        fun onChangedPresentationState(bookLibraryEntry: BookLibraryEntry, userInfo: Any?)
        fun onLoadCompleted(bookLibraryEntry: BookLibraryEntry, userInfo: Any?)
        fun onLoadStopped(bookLibraryEntry: BookLibraryEntry, userInfo: Any?)
        fun onLoadFailed(
            bookLibraryEntry: BookLibraryEntry,
            failureReason: FailureReason,
            userInfo: Any?
        )
    }

    /**
     * A set, so registering the same listener twice adds it only once and one remove call
     * unregisters it.
     */
    private val epubListeners: MutableSet<Listener> = mutableSetOf()
    fun addEpubListener(listener: Listener) {
        epubListeners.add(listener)
    }

    fun removeEpubListener(listener: Listener) {
        epubListeners.remove(listener)
    }

    private val audiobookListeners: MutableSet<Listener> = mutableSetOf()
    fun addAudiobookListener(listener: Listener) {
        audiobookListeners.add(listener)
    }

    fun removeAudiobookListener(listener: Listener) {
        audiobookListeners.remove(listener)
    }

    private val editionListeners: MutableSet<Listener> = mutableSetOf()
    fun addEditionListener(listener: Listener) {
        editionListeners.add(listener)
    }

    fun removeEditionListener(listener: Listener) {
        editionListeners.remove(listener)
    }

    /**
     * If the delegate cannot supply an epub, only onLoadStartFailed is sent. UNDOWNLOADED starts a
     * download; DOWNLOADED reports completion at once without creating a BookDownload; any other
     * disk state is ignored.
     */
    fun startLoadingEpub(metadata: Metadata, userInfo: Any? = null) {
        val epub = delegate.getOrCreateEpub(guid)
        if (epub == null) {
            notifyOnLoadStartFailed(epubListeners, userInfo)
            return
        }
        when (epub.diskState) {
            Book.DiskState.UNDOWNLOADED -> startDownloadingEpub(epub, metadata, userInfo)
            Book.DiskState.PARTIALLY_DOWNLOADED -> {
                // A partial download with no loading state is resumed. If it is already loading,
                // the call acts as a toggle and stops it instead.
                if (epub.loadingState == null) {
                    startDownloadingEpub(epub, metadata, userInfo)
                } else {
                    epub.stopLoading()
                }
            }

            Book.DiskState.DOWNLOADED -> notifyOnLoadCompleted(epubListeners, userInfo)
            else -> {}
        }
    }

    /**
     * The listener closes over userInfo, so every event of this download carries the value passed
     * when it started.
     */
    private fun startDownloadingEpub(epub: Book, metadata: Metadata, userInfo: Any?) {
        val downloadListener = object : BookDownload.Listener {
            override fun onDownloadWillStart() {
                isGettingEpubDownloadInfo = true
                notifyOnLoadWillStart(epubListeners, userInfo)
            }

            override fun onDownloadDidStart(book: Any) {
                isGettingEpubDownloadInfo = false
                notifyOnLoadDidStart(epubListeners, userInfo)
            }

            // Runs when the download finds a newer version. It deletes the old Book, then asks for
            // the same guid again to get a fresh Book, which BookDownload continues with. If the
            // delegate cannot create one, the exception is thrown back into BookDownload.
            override fun onVersionUpdated(book: Any): Any {
                isGettingEpubDownloadInfo = false
                // When the version is updated, we want to remove the old book and replace it with the new one
                delegate.deleteEpub(book as Book)
                val epub = delegate.getOrCreateEpub(guid)
                if (epub == null) {
                    throw IllegalStateException("could not create epub")
                }
                return epub // new Book object of new version, to be used by BookDownload
            }

            override fun onDownloadProgress() {
                isGettingEpubDownloadInfo = false
                notifyOnDownloadProgress(epubListeners, userInfo)
            }

            override fun onChangedPresentationState() {
                isGettingEpubDownloadInfo = false
                notifyOnChangedPresentationState(epubListeners, userInfo)
            }

            // Each terminal callback clears epubDownload before notifying, so a listener that
            // restarts the load from inside the callback gets a new download.
            override fun onDownloadCompleted() {
                isGettingEpubDownloadInfo = false
                epubDownload = null
                notifyOnLoadCompleted(epubListeners, userInfo)
            }

            override fun onDownloadStopped() {
                isGettingEpubDownloadInfo = false
                epubDownload = null
                notifyOnLoadStopped(epubListeners, userInfo)
            }

            override fun onDownloadFailed(failureReason: FailureReason) {
                isGettingEpubDownloadInfo = false
                epubDownload = null
                notifyOnLoadFailed(epubListeners, failureReason, userInfo)
            }
        }

        // Only the epub is supplied; the audiobook, edition and editions are null. Download
        // requirements are fetched from the delegate for each new download.
        epubDownload = BookDownload(
            guid = guid,
            kind = kind,
            downloadRequirements = delegate.downloadRequirements(),
            metadata = metadata,
            epub = epub,
            audiobook = null,
            downloadFullAudiobook = false,
            edition = null,
            editions = null,
            listener = downloadListener,
        )
        // The field is assigned before starting, so a terminal callback fired inside startDownload
        // clears it rather than being overwritten afterwards.
        epubDownload?.startDownload()
    }

    /**
     * CREATED and UNDOWNLOADED start a full download. A partial download resumes when idle and is
     * stopped when already loading. DOWNLOADED only sends onLoadCompleted.
     */
    fun startLoadingAudiobook(metadata: Metadata, userInfo: Any? = null) {
        val audiobook = delegate.getOrCreateAudiobook(guid)
        if (audiobook == null) {
            notifyOnLoadStartFailed(audiobookListeners, userInfo)
            return
        }
        when (audiobook.diskState) {
            Audiobook.DiskState.CREATED, Audiobook.DiskState.UNDOWNLOADED -> startLoadingAudiobook(metadata, audiobook, true, userInfo)
            Audiobook.DiskState.PARTIALLY_DOWNLOADED -> {
                if (audiobook.loadingState == null) {
                    startLoadingAudiobook(metadata, audiobook, true, userInfo)
                } else {
                    audiobook.stopLoading(false)
                }
            }

            Audiobook.DiskState.DOWNLOADED -> notifyOnLoadCompleted(audiobookListeners, userInfo)
        }
    }

    /**
     * Skips the disk-state check and asks for a download that is not full. Listeners receive null
     * as userInfo.
     */
    fun startLoadingAudiobookForStreaming(metadata: Metadata) {
        val audiobook = delegate.getOrCreateAudiobook(guid)
        if (audiobook == null) {
            notifyOnLoadStartFailed(audiobookListeners, null)
            return
        }
        startLoadingAudiobook(metadata, audiobook, false, null)
    }

    /**
     * Only one audiobook download runs at a time. A second call logs and returns without notifying
     * anyone, so its userInfo never reaches listeners. For example, a full download requested
     * while a streaming load is active is dropped.
     */
    private fun startLoadingAudiobook(metadata: Metadata, audiobook: Audiobook, downloadFullAudiobook: Boolean, userInfo: Any?) {
        if (audiobookDownload != null) {
            Log.debug { "Already loading" }
            return
        }

        val downloadListener = object : BookDownload.Listener {
            override fun onDownloadWillStart() {
                isGettingAudiobookDownloadInfo = true
                notifyOnLoadWillStart(audiobookListeners, userInfo)
            }

            override fun onDownloadDidStart(book: Any) {
                isGettingAudiobookDownloadInfo = false
                notifyOnLoadDidStart(audiobookListeners, userInfo)
                // If the audiobook is already presentable when the download starts, listeners also
                // get a presentation change right away instead of waiting for a separate callback.
                if ((book as Audiobook).presentationState == Audiobook.PresentationState.PRESENTABLE) {
                    notifyOnChangedPresentationState(audiobookListeners, userInfo)
                }
            }

            override fun onVersionUpdated(book: Any): Any {
                isGettingAudiobookDownloadInfo = false
                // When the version is updated, we want to remove the old book and replace it with the new one
                delegate.deleteAudiobook(book as Audiobook)
                // Uses the replaced audiobook's guid to recreate it, then hands the new object
                // back to BookDownload.
                val audiobook = delegate.getOrCreateAudiobook(book.guid)
                if (audiobook == null) {
                    throw IllegalStateException("could not create audiobook")
                }
                return audiobook // new Book object of new version, to be used by BookDownload
            }

            override fun onDownloadProgress() {
                isGettingAudiobookDownloadInfo = false
                notifyOnDownloadProgress(audiobookListeners, userInfo)
            }

            override fun onChangedPresentationState() {
                isGettingAudiobookDownloadInfo = false
                notifyOnChangedPresentationState(audiobookListeners, userInfo)
            }

            // disposeAudiobookDownload runs before the notification, so a listener that restarts
            // from the callback passes the single-download guard.
            override fun onDownloadCompleted() {
                isGettingAudiobookDownloadInfo = false
                disposeAudiobookDownload()
                notifyOnLoadCompleted(audiobookListeners, userInfo)
            }

            override fun onDownloadStopped() {
                isGettingAudiobookDownloadInfo = false
                disposeAudiobookDownload()
                notifyOnLoadStopped(audiobookListeners, userInfo)
            }

            override fun onDownloadFailed(failureReason: FailureReason) {
                isGettingAudiobookDownloadInfo = false
                disposeAudiobookDownload()
                notifyOnLoadFailed(audiobookListeners, failureReason, userInfo)
            }
        }
        audiobookDownload = BookDownload(
            guid = guid,
            kind = kind,
            downloadRequirements = delegate.downloadRequirements(),
            metadata = metadata,
            epub = null,
            audiobook = audiobook,
            downloadFullAudiobook = downloadFullAudiobook,
            edition = null,
            editions = null,
            listener = downloadListener,
        )
        audiobookDownload?.startDownload()
    }

    /**
     * Disposes the download and clears the field. It does nothing when no download exists, so
     * calling it twice is harmless.
     */
    private fun disposeAudiobookDownload() {
        audiobookDownload?.dispose()
        audiobookDownload = null
    }

    /**
     * Fails to start when the editions service is missing. If the edition is already in the
     * downloaded list, completion is reported and no download is built.
     */
    fun startLoadingEdition(metadata: Metadata, userInfo: Any? = null) {
        val editions = editions
        if (editions == null) {
            notifyOnLoadStartFailed(editionListeners, userInfo)
            return
        }
        val isEditionDownloaded = editions.downloadedEditionsProvider.downloadedEditions().contains(edition?.uuid)
        if (isEditionDownloaded) {
            notifyOnLoadCompleted(editionListeners, userInfo)
            return
        }

        val downloadListener = object : BookDownload.Listener {
            override fun onDownloadWillStart() {
                isGettingEditionDownloadInfo = true
                notifyOnLoadWillStart(editionListeners, userInfo)
            }

            override fun onDownloadDidStart(book: Any) {
                isGettingEditionDownloadInfo = false
                notifyOnLoadDidStart(editionListeners, userInfo)
            }

            // Editions are not replaced on a version update; the same object is returned to
            // BookDownload.
            override fun onVersionUpdated(book: Any): Any {
                isGettingEditionDownloadInfo = false
                return book
            }

            override fun onDownloadProgress() {
                isGettingEditionDownloadInfo = false
                notifyOnDownloadProgress(editionListeners, userInfo)
            }

            override fun onChangedPresentationState() {
                isGettingEditionDownloadInfo = false
                notifyOnChangedPresentationState(editionListeners, userInfo)
            }

            override fun onDownloadCompleted() {
                isGettingEditionDownloadInfo = false
                editionDownload = null
                notifyOnLoadCompleted(editionListeners, userInfo)
            }

            override fun onDownloadStopped() {
                isGettingEditionDownloadInfo = false
                editionDownload = null
                notifyOnLoadStopped(editionListeners, userInfo)
            }

            override fun onDownloadFailed(failureReason: FailureReason) {
                isGettingEditionDownloadInfo = false
                editionDownload = null
                notifyOnLoadFailed(editionListeners, failureReason, userInfo)
            }
        }
        // Both the edition and the editions service are passed in, and epub and audiobook are left
        // null.
        editionDownload = BookDownload(
            guid = guid,
            kind = kind,
            downloadRequirements = delegate.downloadRequirements(),
            metadata = metadata,
            epub = null,
            audiobook = null,
            downloadFullAudiobook = false,
            edition = edition,
            editions = editions,
            listener = downloadListener,
        )
        editionDownload?.startDownload()
    }

    /**
     * The flag is reset and the field cleared here, whether or not cancel leads to an
     * onDownloadStopped callback.
     */
    fun stopLoadingEpub() {
        isGettingEpubDownloadInfo = false
        epubDownload?.cancel()
        epubDownload = null
    }

    /**
     * Cancels the download first, then disposes it and clears the field.
     */
    fun stopLoadingAudiobook() {
        isGettingAudiobookDownloadInfo = false
        audiobookDownload?.cancel()
        disposeAudiobookDownload()
    }

    fun stopLoadingEdition() {
        isGettingEditionDownloadInfo = false
        editionDownload?.cancel()
        editionDownload = null
    }

    /**
     * Stops epub, audiobook and edition loading in that order. Each step does nothing when that
     * format has no download running.
     */
    fun stopLoading() {
        stopLoadingEpub()
        stopLoadingAudiobook()
        stopLoadingEdition()
    }

    /**
     * Forwards to the delegate keyed by this entry's guid. Download fields and flags held here are
     * not changed.
     */
    fun deleteEpub() {
        delegate.deleteEpub(guid)
    }

    fun deleteAudiobook() {
        delegate.deleteAudiobook(guid)
    }

    /**
     * Does nothing when this entry has no edition.
     */
    fun deleteEdition() {
        edition?.let {
            delegate.deleteEdition(it)
        }
    }

    fun delete() {
        delegate.delete(guid)
    }

    /**
     * Falls back to PositionPlaybackNotAvailable when no audiobook exists.
     */
    fun playbackInfoAtPosition(position: Position): PositionPlaybackInfo =
        audiobook?.playbackInfoAtPosition(position) ?: PositionPlaybackNotAvailable

    /**
     * Each notify helper iterates over a copy of the set, so a listener can add or remove itself
     * inside its callback without changing the set being iterated.
     */
    private fun notifyOnLoadStartFailed(listeners: Set<Listener>, userInfo: Any?) {
        listeners.toSet().forEach { it.onLoadStartFailed(this, userInfo) }
    }

    private fun notifyOnLoadWillStart(listeners: Set<Listener>, userInfo: Any?) {
        listeners.toSet().forEach { it.onLoadWillStart(this, userInfo) }
    }

    private fun notifyOnLoadDidStart(listeners: Set<Listener>, userInfo: Any?) {
        listeners.toSet().forEach { it.onLoadDidStart(this, userInfo) }
    }

    private fun notifyOnDownloadProgress(listeners: Set<Listener>, userInfo: Any?) {
        listeners.toSet().forEach { it.onDownloadProgress(this, userInfo) }
    }

    private fun notifyOnChangedPresentationState(listeners: Set<Listener>, userInfo: Any?) {
        listeners.toSet().forEach { it.onChangedPresentationState(this, userInfo) }
    }

    private fun notifyOnLoadCompleted(listeners: Set<Listener>, userInfo: Any?) {
        listeners.toSet().forEach { it.onLoadCompleted(this, userInfo) }
    }

    private fun notifyOnLoadStopped(listeners: Set<Listener>, userInfo: Any?) {
        listeners.toSet().forEach { it.onLoadStopped(this, userInfo) }
    }

    private fun notifyOnLoadFailed(
        listeners: Set<Listener>,
        failureReason: FailureReason,
        userInfo: Any?
    ) {
        listeners.toSet().forEach { it.onLoadFailed(this, failureReason, userInfo) }
    }

    /**
     * Reads every state getter, so each call queries the delegate several times.
     */
    override fun toString(): String {
        return "BookLibraryEntry(guid=$guid, epubState=$epubState, epubLoadingState=$epubLoadingState, " +
            "epubPresentationState=$epubPresentationState, audiobookState=$audiobookState, " +
            "audiobookLoadingState=$audiobookLoadingState, " +
            "audiobookPresentationState=$audiobookPresentationState, editionState=$editionState, " +
            "editionLoadingState=$editionLoadingState, editionPresentationState=$editionPresentationState)"
    }

    companion object {
        /**
         * A null state counts as not on disk. For example, PARTIALLY_DOWNLOADED gives true and
         * UNDOWNLOADED gives false.
         */
        fun isOnDisk(state: State?): Boolean {
            return when (state) {
                null, State.NOT_CREATED, State.UNDOWNLOADED -> false
                else -> true
            }
        }
    }
}
