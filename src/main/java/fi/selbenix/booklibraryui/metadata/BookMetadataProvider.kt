/*
 * Caches book metadata as JSON files in a cache directory, one "<guid>.json" file with an optional
 * "<guid>.etag" file beside it, and fetches fresh copies from a server URL chosen by media kind.
 * Disk reads, etag writes and deletes run on the background executor, and most results are handed
 * back on the main executor. The single-item path first emits the cached copy and then a network
 * copy, and it sends the stored etag only when cached metadata could be read. The multi-item path
 * either downloads everything, or reads local files first and downloads only the missing guids,
 * falling back to the local results if that download fails.
 */
package fi.selbenix.booklibraryui.metadata

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.feed.RecommendationsDeserializer
import fi.selbenix.booklibraryui.feed.RecommendationsRequests
import fi.selbenix.booklibraryui.feed.SourcePreference
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.appconfig.DateParser
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.rx.URLSingleFactory
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import fi.selbenix.rxjava.subjects.PublishSubject
import java.io.File
import java.net.URL
import java.util.Date
import java.util.concurrent.Executor

class BookMetadataProvider(
        private val bookPrefixUrl: URL,
        private val albumPrefixUrl: URL?,
        private val playlistPrefixUrl: URL?,
        private val cacheDir: File,
        private val mainExecutor: Executor,
        private val backgroundExecutor: Executor,
        private val downloadQueue: IUrlDownloadQueue,
        private val downloadFactory: UrlDownloadFactory,
        private val networkStateProvider: NetworkStateProvider) {

    init {
        // The directory is created asynchronously, so it may not exist yet when construction
        // returns.
        backgroundExecutor.execute { if (!cacheDir.exists()) { cacheDir.mkdirs() } }
    }

    private val urlSingleFactory = URLSingleFactory.make(downloadQueue)
    private val backgroundScheduler = Schedulers.from(backgroundExecutor)
    private val mainScheduler = Schedulers.from(mainExecutor)

    /**
     * Extends the shared default Gson with adapters for recommendation requests and dates; the
     * same instance parses cached files and is handed to multi-item downloads.
     */
    private val gson = GsonProvider.defaultGson
            .newBuilder()
            .registerTypeAdapter(RecommendationsRequests::class.java, RecommendationsDeserializer())
            .registerTypeAdapter(Date::class.java, DateParser())
            .create()

    /**
     * A missing or unparsable file yields an empty Optional on the main scheduler, never an error.
     */
    fun localMetadata(guid: Guid): Single<Optional<BookMetadata>> = Single.just(guid)
            .observeOn(backgroundScheduler)
            .map { Optional(loadMetadataFromDisk(it)) }
            .observeOn(mainScheduler)


    /**
     * The chain starts before the subject is returned, and a PublishSubject does not replay, so a
     * caller that subscribes late misses emissions. The order is a DISK result whose value may be
     * null, then a NETWORK result that is null unless the download reported SUCCESS, then
     * completion; a download error arrives as onError after the DISK result.
     */
    fun metadata(guid: Guid, kind: MediaKind): Observable<MetadataResult> {
        val subject = PublishSubject.create<MetadataResult>()

        Single.just(Unit)
                .observeOn(backgroundScheduler)
                .map { Optional(loadMetadataFromDisk(guid)) }
                .observeOn(mainScheduler)
                .map { metadataOptional ->
                    subject.onNext(MetadataResult(metadataOptional.value, ResultSource.DISK))

                    metadataOptional
                }
                .observeOn(backgroundScheduler)
                .flatMap { metadataOptional ->

                    val etag = if (metadataOptional.value != null) {
                        Helpers.loadStringFromDisk(metadataEtagFile(guid))
                    }
                    else {
                        Log.debug { "No cached metadata, not loading etag." }
                        null
                    }
                    startMetadataDownload(guid, kind, etag)
                }
                .observeOn(mainScheduler)
                .subscribeBy(onSuccess = {
                    subject.onNext(MetadataResult(it.value, ResultSource.NETWORK))
                    subject.onComplete()
                }, onError = {
                    subject.onError(it)
                })

        return subject
    }

    /**
     * With NETWORK, any remote failure, including being offline, is rethrown and fails the
     * returned Single, unlike LOCAL, which never fails for remote reasons.
     */
    fun metadata(guids: Collection<Guid>, sourcePreference: SourcePreference = SourcePreference.LOCAL): Single<MultiMetadataResult> = Single.just(Unit)
            .flatMap {
                Log.debug { "$sourcePreference, guid count: ${guids.size}" }
                when (sourcePreference) {
                    SourcePreference.NETWORK -> remoteMetadata(guids).map { result ->
                        when (result) {
                            is RemoteMetadataResult.Success -> MultiMetadataResult(
                                    result.downloadResult.items,
                                    result.downloadResult.notFound
                            )
                            is RemoteMetadataResult.Failure -> throw result.error
                        }
                    }
                    SourcePreference.LOCAL -> anySourceMetadata(guids)
                }
            }
            .observeOn(mainScheduler)

    /**
     * Example: for guids A, B and C with only A cached, B and C are requested; if the server
     * returns B and reports C not found, the result holds A and B, with C in notFound.
     */
    private fun anySourceMetadata(guids: Collection<Guid>) = Single.just(Unit)
            .flatMap { localMetadata(guids) }
            .flatMap { localMetadataResult ->
                val remainingGuids = guids - localMetadataResult.keys
                Log.debug { "got ${localMetadataResult.keys.size} local items, ${remainingGuids.size} remaining" }

                if (remainingGuids.isNotEmpty()) {
                    remoteMetadata(remainingGuids).map { remoteMetadataResult ->
                        when (remoteMetadataResult) {
                            is RemoteMetadataResult.Success -> MultiMetadataResult(
                                    localMetadataResult + remoteMetadataResult.downloadResult.items,
                                    remoteMetadataResult.downloadResult.notFound
                            )
                            // Remote lookup errors are ignored; only the local results are returned.
                            is RemoteMetadataResult.Failure -> MultiMetadataResult(localMetadataResult)
                        }
                    }
                }
                else {
                    Single.just(MultiMetadataResult(localMetadataResult))
                }
            }

    private fun localMetadata(guids: Collection<Guid>): Single<Map<Guid, BookMetadata>> =
            Single.just(Unit)
                    .observeOn(backgroundScheduler)
                    .map {
                        // Missing or unparsable files are dropped; if two files hold the same
                        // guid, associateBy keeps the later one.
                        guids.mapNotNull { loadMetadataFromDisk(it) }
                                .associateBy({ it.guid }, { it })
                    }

    /**
     * Offline state and download exceptions both become Failure values rather than errors, and an
     * empty guid list succeeds without any request.
     */
    private fun remoteMetadata(guids: Collection<Guid>): Single<RemoteMetadataResult> =
            if (!networkStateProvider.isInternetConnectionAvailable) {
                Single.just<RemoteMetadataResult>(RemoteMetadataResult.Failure(Exception("no internet connection")))
            }
            else if (guids.isEmpty()) {
                Single.just<RemoteMetadataResult>(RemoteMetadataResult.Success(MultiMetadataDownloadResult.empty()))
            }
            else {
                // Wrapping construction in a lambda used by flatMap means the download object is
                // built only when the Single is subscribed.
                val singleGetter = { _ : Unit ->
                    BookMultiMetadataDownload(
                            urlSingleFactory = urlSingleFactory,
                            prefixUrl = prefixUrl(MediaKind.BOOK),
                            guids = guids,
                            gson = gson,
                            metadataFileProvider = { guid: Guid -> metadataFile(guid) }
                    ).download()
                }

                Single.just(Unit)
                        .flatMap(singleGetter)
                        .observeOn(backgroundScheduler)
                        .map<RemoteMetadataResult> {
                            (it.items.keys + it.notFound).forEach { guid -> metadataEtagFile(guid).delete() }
                            RemoteMetadataResult.Success(it)
                        }
                        .onErrorReturn { RemoteMetadataResult.Failure(it) }
            }


    /**
     * Deletion runs later on the background executor, and a file that is already absent is simply
     * not deleted.
     */
    fun removeCachedMetadata(guids: Collection<Guid>) {
        backgroundExecutor.execute {
            for (guid in guids) {
                val metadata = metadataFile(guid)
                val etag = metadataEtagFile(guid)
                metadata.delete()
                etag.delete()
            }
        }
    }

    /**
     * Returns null both when no file is stored and when parsing throws; the exception is logged,
     * not passed on.
     */
    private fun loadMetadataFromDisk(guid: Guid): BookMetadata? {
        val str = Helpers.loadStringFromDisk(metadataFile(guid))

        return try {
            str?.let { gson.fromJson(str, BookMetadata::class.java) }
        }
        catch (e: Exception) {
            Log.error(e)
            null
        }
    }

    /**
     * The new etag is saved as soon as the download reports one, regardless of the final result.
     * Only SUCCESS re-reads the metadata file, which the download was given as its target; any
     * other result maps to an empty Optional.
     */
    private fun startMetadataDownload(guid: Guid, kind: MediaKind, etag: String?): Single<Optional<BookMetadata>> {
        Log.debug { "Starting metadata download." }

        return metadataDownload(guid, kind, etag)
                .download { newEtag ->
                    if (newEtag != null) {
                        backgroundExecutor.execute {
                            Helpers.saveStringToDisk(metadataEtagFile(guid), newEtag)
                        }
                    }
                }
                .observeOn(backgroundScheduler)
                .map { downloadResult ->
                    if (downloadResult == EtagDownload.Result.SUCCESS) {
                        Optional(loadMetadataFromDisk(guid))
                    }
                    else {
                        Optional(null)
                    }
                }
                .observeOn(mainScheduler)
    }

    private fun metadataDownload(guid: Guid, kind: MediaKind, etag: String?) = BookMetadataDownload(
            downloadQueue = downloadQueue,
            downloadFactory = downloadFactory,
            prefixUrl = prefixUrl(kind),
            guid = guid,
            metadataFile = metadataFile(guid),
            etag = etag,
            mainScheduler = mainScheduler,
            backgroundScheduler = backgroundScheduler
    )

    /**
     * Album and playlist URLs fall back to the book URL when not configured. PODCAST throws, and
     * in the single-item path that throw occurs inside flatMap, so it reaches subscribers as
     * onError.
     */
    private fun prefixUrl(kind: MediaKind) = when (kind) {
        MediaKind.BOOK -> bookPrefixUrl
        MediaKind.ALBUM -> albumPrefixUrl ?: bookPrefixUrl
        MediaKind.PLAYLIST -> playlistPrefixUrl ?: bookPrefixUrl
        MediaKind.PODCAST -> throw IllegalStateException("No prefix URL required for podcasts")
    }

    /**
     * The file name is the guid's string form, shared by the JSON and etag files.
     */
    internal fun metadataFile(guid: Guid) = File(cacheDir, "$guid.json")
    private fun metadataEtagFile(guid: Guid) = File(cacheDir, "$guid.etag")
}
