/*
 * Models one downloadable audiobook or music album identified by a guid. It holds the album and
 * track metadata and derives disk, presentation and loading states from them. Metadata is built
 * from item lists in createMetadata or updateMetadata and written through the TrackStore.
 * Downloads go from startDownload or continueDownload into startOrContinueDownload, which
 * subscribes to TrackStore progress and turns it into loading state and Event emissions on events.
 * Disk state is recomputed on each read from per-track download states, and TOCs are rebuilt from
 * album and tracks and published on tocUpdate; after invalidate the subjects are completed and
 * guarded calls fall back.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import android.content.Intent
import fi.selbenix.common.Assertions
import fi.selbenix.common.DebugUtils
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.RAssert
import fi.selbenix.common.extensions.ifNotNullOrBlank
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.unsafeCast
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.subjects.PublishSubject
import java.io.File
import java.net.URL

/**
 * A representation of an audiobook.
 *
 * The methods have asserts which prevent the object from being called at invalid occasions.
 */
class Audiobook {

    /**
     * Notifications posted on events. Each one only signals a state change, except LoadingFailed,
     * which carries the error passed to onDownloadError.
     */
    sealed class Event {
        object DiskStateChanged : Event()
        object PresentationStateChanged : Event()
        object LoadingStateChanged : Event()
        object LoadingStopped : Event()
        object LoadingSucceeded : Event()
        data class LoadingFailed(val error: Throwable) : Event()
    }

    /**
     * Not stored anywhere: diskState recomputes it on every read from the tracks list and
     * per-track states, and it chooses CREATED only when tracks is empty.
     */
    enum class DiskState {

        /**
         * No track metadata yet
         */
        CREATED,

        /**
         * No downloaded tracks
         */
        UNDOWNLOADED,

        /**
         * Some downloaded tracks
         */
        PARTIALLY_DOWNLOADED,

        /**
         * All tracks downloaded.
         */
        DOWNLOADED
    }

    /**
     * Derived in presentationState only from whether tracks is non-empty, or forced to
     * UNPRESENTABLE after invalidate.
     */
    enum class PresentationState {

        /**
         * No track metadata, can't be presented
         */
        UNPRESENTABLE,

        /**
         * Can be presented. May have some content downloaded
         */
        PRESENTABLE
    }

    /**
     * Download progress in bytes
     */
    data class LoadingState(val totalBytesDownloaded: Long, val totalExpectedByteLength: Long)

    /**
     * Publication guid
     */
    val guid: Guid

    /**
     * Table of contents
     */
    internal var latestToc: Toc? = null

    /**
     * Read once when the object is built and may be null. In that case the track-state lookups,
     * download cancellations and player checks made through it are skipped.
     */
    private val library = AudiobookLibraryProvider.library
    /**
     * Injected store that receives album and track metadata and runs downloads and progress. State
     * lookups and cancellations go through library?.trackStore instead.
     */
    private val trackStore: TrackStore
    /**
     * Backing subject for events. Every post helper emits into it, and invalidate completes it.
     */
    private val eventPublisher = PublishSubject.create<Event>()

    val events: Observable<Event> = eventPublisher
    /**
     * Fetches cover images by URL and maps a cover URL to its local file when TOCs are built.
     */
    private val coverImageStore: CoverImageStore

    /**
     * Replaced only by the constructor argument or by the lists that trackStore.setTracks returns.
     * Whether it is empty decides diskState CREATED, presentationState and isValid.
     */
    var tracks: List<Track> = emptyList()
        private set

    /**
     * Disk state from the latest non-empty [diskState] read, used to detect changes.
     */
    private var lastKnownDiskState: DiskState = DiskState.CREATED

    /**
     * Fed by updateMetadata and by each TrackDownloaded progress event, and completed by
     * invalidate.
     */
    private val tocUpdateSubject = PublishSubject.create<Toc>()

    /**
     * Emits a regenerated TOC when metadata or download state changes.
     */
    internal val tocUpdate: Observable<Toc> = tocUpdateSubject

    /**
     * Set from the constructor or from trackStore.setAlbum. It must be non-null before
     * generateToc, whose check throws otherwise, and before startDownload.
     */
    internal var album: Album? = null

    /**
     * Not null while a download is in progress
     */
    private var progressDisposable: Disposable? = null

    /**
     * Set once by invalidate and never cleared. Guarded methods and getters check it first.
     */
    private var isInvalidated: Boolean = false

    /**
     * Null when no download progress is known. It is set to zero of the total bytes when a
     * download starts and updated by Progress events. It is cleared on completion, failure or
     * stop, and when the progress stream ends.
     */
    private var _loadingState: LoadingState? = null

    val loadingState: LoadingState?
        get() {
            // Guard pattern used throughout the class. With hard assertions enabled, a misuse
            // throws AssertionError; otherwise it logs, prints the stack and returns a neutral
            // value, here null.
            if (isInvalidated) {
                if (RAssert.hardAssertionsEnabled) {
                    throw AssertionError("Assertion failure!")
                }
                Log.error { "Assertion failure!" }
                DebugUtils.printStackTrace(2)
                return null
            }
            return _loadingState
        }

    val presentationState: PresentationState
        get() {
            if (isInvalidated) {
                if (RAssert.hardAssertionsEnabled) {
                    throw AssertionError("Assertion failure!")
                }
                Log.error { "Assertion failure!" }
                DebugUtils.printStackTrace(2)
                return PresentationState.UNPRESENTABLE
            }
            // For example, an audiobook constructed with null tracks has an empty list and stays
            // UNPRESENTABLE until createMetadata stores tracks.
            return if (tracks.isNotEmpty()) PresentationState.PRESENTABLE else PresentationState.UNPRESENTABLE
        }

    /**
     * Guid and metadata
     */
    constructor(
        guid: Guid,
        tracks: List<Track>?,
        album: Album?,
        trackStore: TrackStore,
        coverImageStore: CoverImageStore
    ) {
        this.guid = guid
        // A null track list becomes empty, so later reads need no null checks and diskState starts
        // as CREATED.
        this.tracks = tracks ?: emptyList()
        this.trackStore = trackStore
        this.coverImageStore = coverImageStore
        this.album = album
    }

    /**
     * Creates album and track metadata for a new audiobook and starts fetching the cover images.
     *
     * @param version archive version
     */
    fun createMetadata(
        items: List<ItemMetadata>,
        version: Int,
        title: String,
        author: String,
        coverUrl: URL?,
        isMusic: Boolean
    ): Boolean {
        // Three preconditions share the same assertion fallback: the object is not invalidated, no
        // download is running, and there are no tracks yet, since diskState is CREATED only for an
        // empty tracks list.
        if (isInvalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return false
        }
        if (progressDisposable != null) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return false
        }
        if (diskState != DiskState.CREATED) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return false
        }

        // Returns null if any item lacks a guid. In that case no metadata is written and no covers
        // are fetched.
        val generated = generateMetadata(items, version, title, author, coverUrl, isMusic)
        if (generated == null) {
            Log.error { "Could not generate metadata." }
            return false
        }

        // Album and tracks are replaced with what the store returns, not with the generated values
        // themselves.
        album = trackStore.setAlbum(generated.first)
        tracks = trackStore.setTracks(generated.second)

        if (coverUrl != null) {
            // The presentation-change event is posted whether the album cover fetch succeeds or
            // fails. A failure is only logged.
            coverImageStore.fetchCoverImage(coverUrl).subscribe { _, error ->
                this.postOnChangedPresentationState()
                if (error != null)
                    Log.error(error)
            }
        }
        // Track covers are requested after the album cover request has been issued, and their
        // results are not used.
        this.fetchTrackCoverImages(tracks)
        return true
    }



    /**
     * Start downloading content.
     *
     * @param token Authorization token used to download content from server.
     */
    fun startDownload(token: String?) {
        // Only the presence of an album is asserted here. With no tracks, startOrContinueDownload
        // returns without starting anything.
        if (album == null) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return
        }
        // The Boolean result is dropped, so callers learn about the download only through events.
        startOrContinueDownload(token)
    }

    /**
     * Continues downloading a partially downloaded audiobook.
     *
     * @param token Authorization token used to download content from server.
     */
    fun continueDownload(token: String?) {
        if (isInvalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return
        }
        if (progressDisposable != null) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return
        }
        // Continuing needs some but not all tracks downloaded. A fully downloaded or wholly
        // undownloaded audiobook stops at this guard.
        if (diskState != DiskState.PARTIALLY_DOWNLOADED) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return
        }
        val album = this.album
        // Logged without the assertion fallback, since the constructor allows tracks to exist
        // while album is null.
        if (album == null) {
            Log.error("No album, download hasn't been started?")
            return
        }

        // Unlike in createMetadata, the returned value of the album cover fetch is not used here,
        // and no presentation event follows.
        if (album.coverImageUrl != null) {
            coverImageStore.fetchCoverImage(album.coverImageUrl)
        }
        fetchTrackCoverImages(tracks)
        startOrContinueDownload(token)
    }

    /**
     * Stops download.
     * @param stopPlayer True stops playing if it is controlling this object
     */
    fun stopLoading(stopPlayer: Boolean) {
        if (isInvalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return
        }
        // Stopping is valid only while a progress subscription is stored.
        if (progressDisposable == null) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return
        }
        // The download is cancelled through the library's store before the local progress
        // subscription is disposed and cleared.
        this.library?.trackStore?.cancelAlbumDownload(guid)
        this.progressDisposable?.dispose()
        this.progressDisposable = null
        // Loading state is cleared before the LoadingStateChanged and LoadingStopped events, so
        // listeners read null.
        _loadingState = null
        if (stopPlayer) {
            stopPlayerIfNeeded()
        }
        postOnChangedLoadingState()
        postOnStoppedLoading()
    }

    /**
     * Replaces the album and track metadata, deletes tracks that are no longer listed
     * and publishes a new TOC.
     */
    fun updateMetadata(
        items: List<ItemMetadata>,
        version: Int,
        title: String,
        author: String,
        coverUrl: URL?,
        isMusic: Boolean
    ): Boolean {
        if (isInvalidated) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            return false
        }

        // Unlike createMetadata, this runs whatever the disk state and even during a download.
        // Only invalidation is checked.
        val generated = generateMetadata(items, version, title, author, coverUrl, isMusic)
        if (generated == null) {
            Log.error { "Could not generate metadata." }
            return false
        }

        // Tracks that are no longer in the given items are deleted
        val newTrackGuids = items.mapNotNull { it.guid }

        // Example: current tracks a, b and c with items carrying guids b, c and d pass only a to
        // delete. The new list then holds b, c and d.
        val trackGuids = this.tracks.map { it.guid }

        val deletedTrackGuids = trackGuids.filter { !newTrackGuids.contains(it)}

        // Deletion is scoped by this audiobook's guid. It receives an empty list when no track was
        // removed.
        this.trackStore.delete(this.guid, deletedTrackGuids)

        this.album = this.trackStore.setAlbum(generated.first)
        this.tracks = this.trackStore.setTracks(generated.second)

        this.fetchTrackCoverImages(this.tracks)
        // generateToc stores the TOC in latestToc before it is published here. It throws if the
        // album just stored is null.
        tocUpdateSubject.onNext(this.generateToc())
        return true
    }
    /**
     * Archive version of the album
     */
    val version: Int?
        get() = album?.archiveVersion

    /**
     * True if music, false if book.
     */
    internal val isMusic: Boolean
        get() = album?.kind == Kind.MUSIC

    /**
     * Returns the playback position in milliseconds from the start of the audiobook,
     * if the content is available.
     */
    fun playbackInfoAtPosition(position: Position): PositionPlaybackInfo {
        // Only CREATED, which means there are no tracks, gives PositionPlaybackNotAvailable. Every
        // other state computes the offset, using latestToc when it is present.
        return when (this.diskState) {
            DiskState.UNDOWNLOADED, DiskState.DOWNLOADED, DiskState.PARTIALLY_DOWNLOADED -> {
                // latestToc stays null until loadState or generateToc has run. Until then only
                // positionInFile counts.
                val toc: Toc? = this.latestToc
                var millisecondsOffset: Int = 0
                // fileIndex 0 or an index outside the TOC gives no offset. Otherwise the first
                // fileIndex entry durations are summed and multiplied by 1000; e.g. fileIndex
                // 2 with entry durations 60 and 120 gives 180000 ms plus positionInFile.
                if (position.fileIndex > 0 && toc != null && position.fileIndex < toc.entries.size) {
                    toc.entries.take(position.fileIndex).forEach {
                        millisecondsOffset += it.duration * 1000
                    }
                }

                // The TOC durations are scaled by 1000 before positionInFile is added, and the Int
                // sum becomes a Long only when it is wrapped.
                PositionPlaybackAvailable((millisecondsOffset + position.positionInFile).toLong())
            }
            else -> PositionPlaybackNotAvailable
        }
    }

    /**
     * Download state of a track, or null if the library isn't available
     */
    private fun trackStateOf(track: Track): TrackState?  {
        // Looks up state through library?.trackStore, not the injected trackStore. With no
        // library, every track reads as not downloaded.
        return library?.trackStore?.state(track.guid)
    }

    /**
     * Getter for diskStatus
     *
     * @see [lastKnownDiskState]
     */
    public val diskState: DiskState
        get() {
            val newStatus: DiskState
            // Empty tracks give CREATED without touching lastKnownDiskState, so the stored value
            // keeps the last non-empty result.
            if(this.tracks.isEmpty()) {
                // Album not generated yet
                newStatus = DiskState.CREATED
            } else {
                // Each read queries the store for every track. For example, states Downloaded,
                // missing and Downloaded give PARTIALLY_DOWNLOADED, and no Downloaded track gives
                // UNDOWNLOADED.
                if ( this.tracks.all{ this.trackStateOf(it) is TrackState.Downloaded }) {
                    newStatus = DiskState.DOWNLOADED

                } else if (this.tracks.any{ this.trackStateOf(it) is TrackState.Downloaded }) {
                    newStatus = DiskState.PARTIALLY_DOWNLOADED

                } else {
                    newStatus = DiskState.UNDOWNLOADED
                }

                // Remembered so that updateStatesDueToDownloadProgress can tell whether a track
                // download changed the state.
                this.lastKnownDiskState = newStatus
            }

            return newStatus
        }

    /**
     * Generates the TOC if some content has been downloaded.
     * Must not be called on the main thread.
     */
    internal fun loadState() {
        // Asserts it is off the main thread before reading per-track states and building the TOC.
        Assertions.assertNotMainThread()
        val diskState = diskState
        // CREATED and UNDOWNLOADED leave latestToc as it was.
        if (diskState == DiskState.PARTIALLY_DOWNLOADED || diskState == DiskState.DOWNLOADED) {
            latestToc = generateToc()
        }
    }

    /**
     * This must be called once on deleting the object. After this the object can't be used anymore
     */
    internal fun invalidate() {
        // Set before the subjects complete, so completion handlers that read state already get the
        // invalidated fallbacks.
        this.isInvalidated = true

        // Completing the subjects tells listeners that no more events will come from this object
        tocUpdateSubject.onComplete()
        eventPublisher.onComplete()

        // Stop possible download progress
        this.library?.trackStore?.cancelAlbumDownload(guid)
    }

    /**
     * True only for an object that is not invalidated and has tracks. Album presence is not
     * checked.
     */
    fun isValid(): Boolean {
        return if (isInvalidated || this.tracks.isEmpty()) {
            false
        } else {
            true
        }
    }

    private fun stopPlayerIfNeeded() {
        // The player is invalidated only when the library has one for this audiobook and that
        // player has a current TOC entry.
        if (library?.hasAudiobookPlayer(this) == true) {
            val player = library.audiobookPlayer(this)
            if (player.currentTocEntry != null) {
                player.invalidate()
            }
        }
    }

    fun intentForPlayerActivity(context: Context, position: Position?): Intent? {
        // Requires tracks and a live object. Otherwise no intent is built.
        if (this.presentationState != PresentationState.PRESENTABLE) {
            return null
        }

        val intent = Intent(context, AudiobookPlayerActivity::class.java)
        // The guid goes in as its string form, and the start position is added only when one is
        // given.
        intent.putExtra("guid", guid.toString())
        if (position != null) {
            intent.putExtra("audio_start_position_key", position)
        }
        return intent
    }

    /**
     * Logs and returns null, so generateMetadata can return it directly from inside its forEach
     * lambda.
     */
    private fun generateMetadataError(message: String): Pair<Album, List<Track>>? {
        Log.error { message }
        return null
    }

    private fun generateMetadata(
        items: List<ItemMetadata>,
        version: Int,
        title: String,
        author: String,
        coverUrl: URL?,
        isMusic: Boolean
    ): Pair<Album, List<Track>>? {

        val tracks = mutableListOf<Track>()

        // Tracks keep the item order. The first item without a guid ends the whole generation
        // through a non-local return, and the tracks built so far are discarded.
        items.forEach { item ->

            val guid = item.guid ?: return generateMetadataError("No track GUID: $item")
            val duration = item.duration
            val byteLength = item.byteLength
            val itemTitle = item.title.ifNotNullOrBlank()
            // When ifNotNullOrBlank yields null for the item artist, the album author becomes the
            // track artist.
            val itemArtist: String = item.artist.ifNotNullOrBlank() ?: author
            val kind = if (isMusic) Kind.MUSIC else Kind.BOOK
            // Each track lists only this audiobook as its base album.
            val albumGuids = setOf(this@Audiobook.guid)
            val coverImageUrl = item.coverImageUrl
            val audioAssets = item.audioAsset

            tracks.add(
                Track(
                    guid = guid,
                    title = itemTitle,
                    artist = itemArtist,
                    byteLength = byteLength,
                    duration = duration,
                    kind = kind,
                    version = version,
                    coverImageUrl = coverImageUrl,
                    baseAlbumGuids = albumGuids,
                    audioAsset = audioAssets
                )
            )
        }

        val albumGuid = this@Audiobook.guid
        val albumKind = if (isMusic) Kind.MUSIC else Kind.BOOK
        val archiveVersion = version
        // The album keeps the track guids in item order, duplicates included.
        val trackGuids = tracks.map { it.guid }

        val album = Album(
            guid = albumGuid,
            artist = author,
            title = title,
            kind = albumKind,
            coverImageUrl = coverUrl,
            archiveVersion = archiveVersion,
            trackGuids = trackGuids
        )
        return Pair(album, tracks)
    }

    /**
     * Generates TOC from assets & metadata.
     *
     * Side effects: stores latest TOC.
     */
    internal fun generateToc(): Toc {
        val album = this.album
        // Throws IllegalStateException when there is no album. The !! below throws when the album
        // lacks a title or an artist.
        check(album != null)

        val entries: List<TocEntry> = generateTocEntries(this.tracks)

        val toc = Toc(
            guidString = this.guid.toString(),
            coverImageFile = album.coverImageUrl?.let { coverImageStore.coverImageFile(it) },
            coverImageUrl = album.coverImageUrl,
            info = AudiobookInfo(
                title = album.title!!,
                author = album.artist!!,
                isMusic = album.kind == Kind.MUSIC
            ),
            entries = entries
        )
        this.latestToc = toc
        return toc
    }

    /**
     * Creates a TOC entry for each track, including whether the track has been downloaded.
     */
    private fun generateTocEntries(tracks: List<Track>): List<TocEntry> {

        val results = mutableListOf<TocEntry>()
        // The entry index is the track's list position. This is the same order that
        // playbackInfoAtPosition walks when it sums durations.
        tracks.forEachIndexed { index, track ->
                results.add(
                    TocEntry(
                        duration = track.duration,
                        title = track.title,
                        artist = track.artist,
                        index = index,
                        guid = track.guid,
                        coverImageFile = track.coverImageUrl?.let { coverImageStore.coverImageFile(it) },
                        coverImageUrl = track.coverImageUrl,
                        isAvailableOffline = this.library?.trackStore?.state(track.guid) == TrackState.Downloaded,
                    )
                )
        }

        return results
    }

    private fun fetchTrackCoverImages(tracks: List<Track>) {
        // Duplicate URLs are fetched once. For example, three tracks sharing one cover URL plus
        // one track without a cover produce a single fetch.
        val images = tracks.mapNotNull { it.coverImageUrl }.distinct()

        if (images.isNotEmpty()) {
            val moreImages = images.map { coverImageStore.fetchCoverImage(it) }
            // The fetch results are zipped and cast to File, then subscribed with an empty success
            // handler.
            val single = Single.zip(moreImages) { files -> files.map { it.unsafeCast<File>() } }

            // The covers are only prefetched, the result isn't needed here
            single.subscribeBy(onSuccess = { })
        }
    }

    /**
     * Starts downloading the tracks through the TrackStore and listens for the progress.
     * Also updates the loading state.
     *
     * Returns whether the download was started.
     */
    private fun startOrContinueDownload(token: String?): Boolean {
        // Returns false without touching progressDisposable or the loading state when there are no
        // tracks or no album guid.
        if (tracks.isEmpty() || album == null || this.album?.guid == null) {
            return false
        }

        val tracks = this.tracks
        val downloadGuid = this.album!!.guid!!
        // Duplicate track guids are requested only once.
        val downloadTrackGuids = tracks.map { it.guid }.distinct()

        // The album guid is passed as a string and the token is passed unchanged. The result is
        // returned only after progress listening has been set up.
        val downloadStarted = trackStore.downloadTracks(downloadGuid.toString(), downloadTrackGuids, token)

        // The stored subscription is how stopLoading and the guards in createMetadata and
        // continueDownload tell that a download is running.
        this.progressDisposable = trackStore.progress(downloadTrackGuids)
                .doFinally {
                    // When the progress stream ends, the loading state and the stored subscription
                    // are cleared, so a later download can pass the guards.
                    _loadingState = null
                    this.progressDisposable?.dispose()
                    this.progressDisposable = null
                }
                .subscribeBy(
                        onError = { exception -> onDownloadError(exception as Exception) },
                        onNext = {
                            when (it) {
                                is DownloadProgress.Waiting -> {
                                    // Just waiting, nothing to be done
                                }
                                is DownloadProgress.Progress -> {
                                    // Byte counts come straight from the store's progress event
                                    // and replace the initial zero state.
                                    _loadingState = LoadingState(it.bytesDownloaded, it.bytesExpected)
                                    postOnChangedLoadingState()
                                }
                                is DownloadProgress.AllTracksDownloaded -> {
                                    // Completion clears progress, then posts the disk, loading and
                                    // success events in that order.
                                    _loadingState = null
                                    postOnChangedDiskState()
                                    postOnChangedLoadingState()
                                    postOnSucceededLoading()
                                }

                                is DownloadProgress.DownloadFailed -> {
                                    // A failure reported as a progress value takes the same path
                                    // as an error on the stream.
                                    onDownloadError(it.error)
                                }

                                is DownloadProgress.TrackDownloaded -> {
                                    // A track finished downloading: refresh the disk state and the TOC
                                    updateStatesDueToDownloadProgress()
                                }
                            }
                        }
                )
        // The expected total is the sum of track byte lengths. For example, tracks of 1000 and
        // 2500 bytes give LoadingState(0, 3500), set after subscribing.
        val byteLength = tracks.fold(0L) { acc, track ->
            acc + (track.byteLength)
        }
        _loadingState = LoadingState(0, byteLength)
        postOnChangedLoadingState()
        return downloadStarted
    }

    /**
     * Clears progress and posts DiskStateChanged, LoadingStateChanged and LoadingFailed in that
     * order. It does not touch progressDisposable.
     */
    private fun onDownloadError(error: Throwable) {
        Log.error("Failed", error)
        _loadingState = null
        postOnChangedDiskState()
        postOnChangedLoadingState()
        postOnFailedLoading(error)
    }

    private fun updateStatesDueToDownloadProgress() {
        // Reading diskState updates lastKnownDiskState. See if it's changed
        val lastDisk = lastKnownDiskState
        if (diskState != lastDisk) {
            postOnChangedDiskState()
        }
        // A new TOC is published after every track download, even when the disk state did not
        // change.
        val newToc = generateToc()
        tocUpdateSubject.onNext(newToc)
    }

    /**
     * Each post helper below wraps a single emission of one Event into eventPublisher.
     */
    private fun postOnChangedDiskState() {
        eventPublisher.onNext(Event.DiskStateChanged)
    }

    private fun postOnChangedPresentationState() {
        eventPublisher.onNext(Event.PresentationStateChanged)
    }

    private fun postOnChangedLoadingState() {
        eventPublisher.onNext(Event.LoadingStateChanged)
    }

    private fun postOnSucceededLoading() {
        eventPublisher.onNext(Event.LoadingSucceeded)
    }

    private fun postOnStoppedLoading() {
        eventPublisher.onNext(Event.LoadingStopped)
    }

    private fun postOnFailedLoading(error: Throwable) {
        eventPublisher.onNext(Event.LoadingFailed(error))
    }
}
