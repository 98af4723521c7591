/*
 * Runs one download for a library item, which may be an encrypted epub, an audiobook (including a
 * podcast episode) or an edition from the editions module, and reports its progress through
 * Listener. startDownload chooses the path from whichever source object is set. Epubs and
 * book-type audiobooks first fetch a DownloadInfo through BookDownloadInfoDownload. If the
 * server's version differs from the local one, the owner swaps in a replacement object through
 * onVersionUpdated, and the object's own callbacks are then forwarded to Listener. Podcast
 * episodes build their DownloadInfo locally, and editions go through editionPresenter with a kept
 * LoadingState. cancel sets isCancelled, which the asynchronous callbacks check so they can drop
 * late results.
 */
package fi.selbenix.booklibraryui.download

import fi.selbenix.booklibraryui.BookLibraryUrlProvider
import fi.selbenix.booklibraryui.Edition
import fi.selbenix.booklibraryui.audiobooks.Audiobook
import fi.selbenix.booklibraryui.audiobooks.ItemMetadata
import fi.selbenix.booklibraryui.books.Book
import fi.selbenix.booklibraryui.entitlements.FailureReason
import fi.selbenix.booklibraryui.feed.DownloadInfo
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.DebugUtils
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.RAssert
import fi.selbenix.common.interfaces.Cancelable
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.editions.DownloadProgressListener
import fi.selbenix.editions.Editions
import fi.selbenix.rxjava.disposables.Disposable
import java.net.URL
import java.util.UUID

/**
 * The epub, audiobook, edition and editions fields are vars so that a version replacement or a
 * cancel acts on the current object. An edition counts as a source only when editions is also set.
 */
class BookDownload(
    private val guid: Guid,
    private val kind: MediaKind,
    private val downloadRequirements: DownloadRequirements,
    private val metadata: Metadata,
    private var epub: Book? = null,
    private var audiobook: Audiobook? = null,
    private var downloadFullAudiobook: Boolean = true,
    private var edition: Edition? = null,
    private var editions: Editions? = null,
    private val listener: Listener
) {
    /**
     * onVersionUpdated receives the outdated Book or Audiobook and must return a non-null
     * replacement of the same type, because the result is cast with "as Book" or "as Audiobook".
     */
    interface Listener {
        fun onVersionUpdated(book: Any): Any?
        fun onDownloadWillStart()
        fun onDownloadDidStart(book: Any)
        fun onDownloadCompleted()
        fun onDownloadFailed(failureReason: FailureReason)
        fun onDownloadStopped()
        fun onChangedPresentationState()
        fun onDownloadProgress()
    }

    /**
     * Subscription to the audiobook's events, set only in the audiobook download path. Only
     * dispose() releases it; cancel() leaves it active.
     */
    private var audiobookDisposable: Disposable? = null
    /**
     * Used only for edition downloads. It becomes progress -1f with zero byte counts when the
     * download starts, is replaced on every progress callback, and returns to null on success or
     * on either kind of failure.
     */
    private var editionLoadingState: Edition.LoadingState? = null
    /**
     * Handle from editionPresenter.downloadEdition, kept so that cancel() can stop the edition
     * download. It is cleared by every terminal edition callback.
     */
    private var downloadingEdition: Cancelable? = null
    /**
     * Once true it stays true. The info-download callbacks and the updateFeed retry test it first
     * and return silently.
     */
    private var isCancelled: Boolean = false

    /**
     * The chained xor is true when an odd number of the three sources is set. With only epub set,
     * false xor true xor false is true. With epub and audiobook both set, false xor true xor true
     * is false, and check throws IllegalStateException.
     */
    init {
        check(
            (edition != null && editions != null) xor
                (epub != null) xor
                (audiobook != null)
        )
    }

    /**
     * Returns null for epub and audiobook downloads, and before or after an edition download.
     */
    fun getEditionLoadingState(): Edition.LoadingState? {
        return this.editionLoadingState
    }

    /**
     * Every non-null source is started, in the order epub, audiobook, edition. Under the init
     * check this is normally just one.
     */
    fun startDownload() {
        epub?.let { startDownloadingEpub(guid, kind, it, listener) }
        audiobook?.let { startDownloadingAudiobook(guid, kind, it, listener) }
        edition?.let { startDownloadingEdition(it, listener) }
    }

    /**
     * Drops only the audiobook event subscription. It does not stop any loading, which is
     * cancel()'s job.
     */
    fun dispose() {
        audiobookDisposable?.dispose()
    }

    private fun startDownloadingEpub(guid: Guid, kind: MediaKind, epub: Book, listener: Listener) {
        BookDownloadInfoDownload(downloadRequirements).downloadInfoForGuid(
            guid,
            kind,
            metadata.isFreelyAvailable,
            object : BookDownloadInfoDownload.Listener {
                override fun onDownloadCompleted(downloadInfo: DownloadInfo, token: String?) {
                    // A result that arrives after cancel() produces no callbacks and starts no
                    // download.
                    if (isCancelled) return

                    // A non-null result means the owner replaced the epub. The field is updated so
                    // that cancel() stops the new object rather than the stale one.
                    val newEpub = updateEpubIfNeeded(epub, downloadInfo, listener)
                    val actualEpub = if (newEpub is Book) {
                        this@BookDownload.epub = newEpub
                        newEpub
                    } else {
                        epub
                    }

                    // The owner receives the replacement object, if there is one, so it can track
                    // the book actually being downloaded.
                    listener.onDownloadDidStart(actualEpub)
                    startDownloadingEpub(actualEpub, guid, downloadInfo, listener)
                }

                override fun onDownloadFailed(failureReason: FailureReason) {
                    if (isCancelled) return
                    listener.onDownloadFailed(failureReason)
                }
            }
        )

        // In this path onDownloadWillStart is called after the info request is issued, while the
        // audiobook path calls it before.
        listener.onDownloadWillStart()
    }

    private fun updateEpubIfNeeded(
        epub: Book,
        downloadInfo: DownloadInfo,
        listener: Listener
    ): Book? {
        // Returns null when the local epub has no version yet or already matches. For example,
        // local version 3 against server version 4 asks the owner for a replacement.
        if (epub.version != null && epub.version != downloadInfo.version) {
            Log.debug { "Epub '${epub.guid}' updated, replacing" }
            return listener.onVersionUpdated(epub) as Book
        }
        return null
    }

    private fun startDownloadingEpub(epub: Book, guid: Guid, downloadInfo: DownloadInfo, listener: Listener) {
        // Both key and iv are passed into startDownload and continueDownload below, so if either
        // is missing the download fails before any listener is attached.
        if (downloadInfo.key == null || downloadInfo.iv == null) {
            listener.onDownloadFailed(FailureReason.MissingMetadata("Missing key and/or iv"))
            return
        }

        // Forwards the Book callbacks to Listener. Disk-state changes are only logged.
        epub.setListener(object : Book.Listener {
            override fun onChangedDiskState() {
                Log.verbose { "${epub.diskState}" }
            }

            override fun onChangedPresentationState() {
                Log.verbose { "${epub.presentationState}" }
                listener.onChangedPresentationState()
            }

            override fun onChangedLoadingState() {
                Log.verbose { "${epub.loadingState}" }
                listener.onDownloadProgress()
            }

            override fun onSucceededLoading() {
                Log.verbose { "" }
                listener.onDownloadCompleted()
            }

            override fun onStoppedLoading() {
                Log.verbose { "" }
                listener.onDownloadStopped()
            }

            override fun onFailedLoading(error: Exception) {
                Log.error(error)
                listener.onDownloadFailed(FailureReason.BookDownloadFailed)
            }
        })

        // An undownloaded book starts from the URL and version, a partly downloaded one resumes
        // with only key and iv, and a downloaded one reports completion at once without starting
        // anything.
        when (epub.diskState) {
            Book.DiskState.UNDOWNLOADED -> {
                epub.startDownload(downloadInfo.url, downloadInfo.version, downloadInfo.key, downloadInfo.iv)
            }
            Book.DiskState.PARTIALLY_DOWNLOADED -> {
                epub.continueDownload(downloadInfo.key, downloadInfo.iv)
            }
            Book.DiskState.DOWNLOADED -> {
                Log.warn { "Book $guid already downloaded" }
                listener.onDownloadCompleted()
            }
            else -> {
                // Ignore other states
            }
        }
    }

    private fun startDownloadingAudiobook(guid: Guid, kind: MediaKind, audiobook: Audiobook, listener: Listener) {
        listener.onDownloadWillStart()

        // BookMetadata needs a server-side info download, and a PodcastEpisode carries enough data
        // to build DownloadInfo itself. Any other metadata type fails with FailureReason.Other.
        when (metadata) {
            is BookMetadata -> startDownloadingAudiobookWithInfoDownload(guid, kind, audiobook, listener)
            is PodcastEpisode -> startDownloadingPodcast(metadata, guid, audiobook, listener)
            else -> {
                Log.error { "Unknown metadata type" }
                listener.onDownloadFailed(FailureReason.Other)
            }
        }
    }

    /**
     * Follows the epub flow, but also passes on the token returned with the info so the audiobook
     * download can use it.
     */
    private fun startDownloadingAudiobookWithInfoDownload(
        guid: Guid,
        kind: MediaKind,
        audiobook: Audiobook,
        listener: Listener
    ) {
        BookDownloadInfoDownload(downloadRequirements).downloadInfoForGuid(
            guid,
            kind,
            metadata.isFreelyAvailable,
            object : BookDownloadInfoDownload.Listener {
                override fun onDownloadCompleted(downloadInfo: DownloadInfo, token: String?) {
                    if (isCancelled) return

                    val newAudiobook = updateAudiobookIfNeeded(audiobook, downloadInfo, listener)
                    if (newAudiobook != null) {
                        this@BookDownload.audiobook = newAudiobook
                    }
                    val actualAudiobook = newAudiobook ?: audiobook

                    listener.onDownloadDidStart(actualAudiobook)
                    startDownloadingAudiobook(actualAudiobook, guid, downloadInfo, token, listener)
                }

                override fun onDownloadFailed(failureReason: FailureReason) {
                    if (isCancelled) return
                    listener.onDownloadFailed(failureReason)
                }
            }
        )
    }

    private fun updateAudiobookIfNeeded(
        audiobook: Audiobook,
        downloadInfo: DownloadInfo,
        listener: Listener
    ): Audiobook? {
        if (audiobook.version != null && audiobook.version != downloadInfo.version) {
            Log.debug { "Audiobook '${audiobook.guid}' updated, replacing" }
            return listener.onVersionUpdated(audiobook) as Audiobook
        }
        return null
    }

    private fun startDownloadingPodcast(
        podcastEpisode: PodcastEpisode,
        guid: Guid,
        audiobook: Audiobook,
        listener: Listener
    ) {
        // onDownloadDidStart is sent before DownloadInfo is built, so a failure below arrives
        // after DidStart. No token is passed for podcasts.
        listener.onDownloadDidStart(audiobook)

        val downloadInfo = DownloadInfo.fromPodcastEpisode(podcastEpisode)
        if (downloadInfo == null) {
            Log.error { "Could not create download info from podcast episode" }
            listener.onDownloadFailed(FailureReason.Other)
            return
        }

        startDownloadingAudiobook(audiobook, guid, downloadInfo, null, listener)
    }

    private fun startDownloadingAudiobook(
        audiobook: Audiobook,
        guid: Guid,
        downloadInfo: DownloadInfo,
        token: String?,
        listener: Listener
    ) {
        val audioItems = downloadInfo.audioItems
        if (audioItems.isNullOrEmpty()) {
            listener.onDownloadFailed(FailureReason.MissingMetadata("No audio items received"))
            return
        }

        // An item missing its guid or audio asset is dropped here, and the size check below then
        // aborts the whole download. For example, 5 items with one lacking a guid gives 4 against
        // 5, which is a mismatch.
        val itemMetadatas = audioItems.mapNotNull { audioItem ->
            val itemGuid = audioItem.guid
            val assets = audioItem.audioAsset
            if (itemGuid != null && assets != null) {
                ItemMetadata(
                    title = audioItem.title,
                    artist = audioItem.artist,
                    guid = itemGuid,
                    coverImageUrl = coverImageUrl(downloadInfo, this, itemGuid),
                    audioAsset = assets
                )
            } else {
                null
            }
        }

        if (itemMetadatas.size != audioItems.size) {
            // When hard assertions are enabled this throws instead of reporting MissingMetadata to
            // the listener.
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            listener.onDownloadFailed(
                FailureReason.MissingMetadata(
                    "Item metadata size mismatch: ${itemMetadatas.size} valid items vs ${audioItems.size} received"
                )
            )
            return
        }

        // Books and podcasts take the author, and albums and playlists take the artist. A null
        // result becomes an empty string. The when has no else, so it must cover every MediaKind.
        val author = when (downloadInfo.kind) {
            MediaKind.BOOK, MediaKind.PODCAST -> downloadInfo.author
            MediaKind.ALBUM, MediaKind.PLAYLIST -> downloadInfo.artist
        } ?: ""

        // The subscription is made before metadata creation and the download calls, so any events
        // those calls raise are forwarded.
        audiobookDisposable = audiobook.events.subscribe { event ->
            when (event) {
                is Audiobook.Event.DiskStateChanged -> {
                    Log.verbose { "Disk state changed: ${audiobook.diskState}" }
                }
                is Audiobook.Event.PresentationStateChanged -> {
                    Log.verbose { "Presentation state changed: ${audiobook.presentationState}" }
                    listener.onChangedPresentationState()
                    // In partial mode, reaching PRESENTABLE counts as completion, because no full
                    // download is started below.
                    if (!downloadFullAudiobook && audiobook.presentationState == Audiobook.PresentationState.PRESENTABLE) {
                        listener.onDownloadCompleted()
                    }
                }
                is Audiobook.Event.LoadingStateChanged -> {
                    Log.verbose { "Loading state changed: ${audiobook.loadingState}" }
                    listener.onDownloadProgress()
                }
                is Audiobook.Event.LoadingSucceeded -> {
                    Log.verbose { "Loading succeeded" }
                    listener.onDownloadCompleted()
                }
                is Audiobook.Event.LoadingStopped -> {
                    Log.verbose { "Loading stopped" }
                    listener.onDownloadStopped()
                }
                is Audiobook.Event.LoadingFailed -> {
                    Log.error(event.error)
                    listener.onDownloadFailed(FailureReason.BookDownloadFailed)
                }
            }
        }

        // CREATED means no metadata has been written yet. It is written once, from the item list,
        // version, title, author and cover.
        if (audiobook.diskState == Audiobook.DiskState.CREATED) {
            if (!audiobook.createMetadata(
                    itemMetadatas,
                    downloadInfo.version,
                    downloadInfo.title,
                    author,
                    downloadInfo.audioCoverUrl,
                    downloadInfo.isMusic
                )
            ) {
                if (RAssert.hardAssertionsEnabled) {
                    throw AssertionError("Assertion failure!")
                }
                Log.error { "Assertion failure!" }
                DebugUtils.printStackTrace(2)
                listener.onDownloadFailed(FailureReason.BookDownloadFailed)
                return
            }
        }

        // If the state is still CREATED after createMetadata reported success, this is treated as
        // a failure, so the download switch below never starts from CREATED.
        if (audiobook.diskState == Audiobook.DiskState.CREATED) {
            if (RAssert.hardAssertionsEnabled) {
                throw AssertionError("Assertion failure!")
            }
            Log.error { "Assertion failure!" }
            DebugUtils.printStackTrace(2)
            listener.onDownloadFailed(FailureReason.BookDownloadFailed)
            return
        }

        // When downloadFullAudiobook is false nothing is started here, and completion comes only
        // from the PRESENTABLE event above.
        if (downloadFullAudiobook) {
            when (audiobook.diskState) {
                Audiobook.DiskState.UNDOWNLOADED -> {
                    audiobook.startDownload(token)
                }
                Audiobook.DiskState.PARTIALLY_DOWNLOADED -> {
                    audiobook.continueDownload(token)
                }
                Audiobook.DiskState.DOWNLOADED -> {
                    Log.warn { "Book $guid already downloaded" }
                    listener.onDownloadCompleted()
                }
                Audiobook.DiskState.CREATED -> {
                    Log.warn { "Expected `UNDOWNLOADED`!" }
                    listener.onDownloadFailed(FailureReason.BookDownloadFailed)
                }
                else -> {
                    // Ignore other states
                }
            }
        }
    }

    /**
     * Book items get no per-item cover, and albums and podcasts share the item-level
     * audioCoverUrl. A playlist looks up each track's cover, which gives null if the provider is
     * absent or has no info for that guid.
     */
    private fun coverImageUrl(downloadInfo: DownloadInfo, download: BookDownload, guid: Guid): URL? {
        return when (downloadInfo.kind) {
            MediaKind.BOOK -> null
            MediaKind.ALBUM, MediaKind.PODCAST -> downloadInfo.audioCoverUrl
            MediaKind.PLAYLIST -> {
                val coverInfoProvider = download.downloadRequirements.coverInfoProvider.get()
                coverInfoProvider?.coverInfoForTrack(guid)?.url
            }
        }
    }

    /**
     * Without editions the download fails at once with FailureReason.Other.
     */
    private fun startDownloadingEdition(edition: Edition, listener: Listener) {
        val editions = editions
        if (editions == null) {
            listener.onDownloadFailed(FailureReason.Other)
            return
        }

        // If the presenter returns null, the feed is refreshed and the download is tried exactly
        // once more. A second null is reported as MissingMetadata.
        val cancelable = downloadEdition(editions, edition, listener)
        if (cancelable != null) {
            downloadingEdition = cancelable
        } else {
            editions.updateFeed { _ ->
                if (isCancelled) return@updateFeed
                val retried = downloadEdition(editions, edition, listener)
                if (retried == null) {
                    listener.onDownloadFailed(FailureReason.MissingMetadata("Edition not found or already downloaded"))
                } else {
                    downloadingEdition = retried
                }
            }
        }
    }

    private fun downloadEdition(
        editions: Editions,
        edition: Edition,
        listener: Listener
    ): Cancelable? {
        // Every terminal callback clears downloadingEdition and editionLoadingState before
        // notifying Listener, so getEditionLoadingState returns null when the owner reacts.
        val progressListener = object : DownloadProgressListener {
            override fun editionWillStartDownload(editionId: UUID) {
                listener.onDownloadWillStart()
                this@BookDownload.editionLoadingState = Edition.LoadingState(-1f, 0L, 0L, false)
            }

            override fun editionDownloadProgress(
                editionId: UUID,
                progress: Float,
                isBeingPreparedForPresentation: Boolean,
                downloadedBytes: Long,
                expectedTotalBytes: Long
            ) {
                // Each progress report replaces the whole snapshot before onDownloadProgress, so
                // the owner always reads the latest values.
                this@BookDownload.editionLoadingState = Edition.LoadingState(
                    progress,
                    downloadedBytes,
                    expectedTotalBytes,
                    isBeingPreparedForPresentation
                )
                listener.onDownloadProgress()
            }

            override fun editionDidDownload(editionId: UUID) {
                this@BookDownload.downloadingEdition = null
                this@BookDownload.editionLoadingState = null
                listener.onDownloadCompleted()
            }

            override fun editionDidFailDownload(editionId: UUID, exception: Exception?) {
                this@BookDownload.downloadingEdition = null
                this@BookDownload.editionLoadingState = null
                listener.onDownloadFailed(FailureReason.BookDownloadFailed)
            }

            override fun editionDidFailWithNoEntitlements(editionId: UUID?) {
                this@BookDownload.downloadingEdition = null
                this@BookDownload.editionLoadingState = null
                listener.onDownloadFailed(FailureReason.NoEntitlements)
            }
        }

        return editions.editionPresenter.downloadEdition(edition.uuid, progressListener)
    }

    fun cancel() {
        // The flag is set first so that pending info-download and feed callbacks drop their
        // results.
        isCancelled = true
        epub?.let {
            // stopLoading is called only while the object has a non-null loading state.
            if (it.loadingState != null) {
                it.stopLoading()
            }
        }
        audiobook?.let {
            if (it.loadingState != null) {
                it.stopLoading(false)
            }
        }
        // The handle is cleared after cancel, so a second cancel() call does nothing here.
        downloadingEdition?.cancel()
        downloadingEdition = null
    }

    /**
     * Passed whole to each BookDownloadInfoDownload. In this class only coverInfoProvider is read
     * directly, for playlist track covers.
     */
    data class DownloadRequirements(
        val urlProvider: BookLibraryUrlProvider,
        val downloadFactory: UrlDownloadFactory,
        val downloadQueue: IUrlDownloadQueue,
        val tokenProvider: TokenProvider,
        val coverInfoProvider: ProviderSingleWrapper<CoverInfoProvider>
    )
}
