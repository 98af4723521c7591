/*
 * Wires the audiobook library together once at startup. initializeLibrary builds each store,
 * queue, DRM helper and track manager from one root directory, stores several of them in
 * Provider's slots for code that is not handed them directly, and returns the assembled
 * AudiobookLibrary. Construction follows dependencies. The shared URL download queue feeds the
 * cover image store and the protected URL fetch. The download manager's HTTP data source factory
 * feeds DRM and the license store. The track pieces feed the library. startupEvent replays its
 * events to late subscribers and completes when initialization finishes, so a LibraryDeleted event
 * emitted earlier in the same call is still seen.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import fi.selbenix.ads.AdManager
import fi.selbenix.common.DebugUtils
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.URLDownloadQueue
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.schedulers.Schedulers
import fi.selbenix.rxjava.subjects.ReplaySubject
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Process-wide singleton. library stays null until initializeLibrary reaches its end, and each
 * later call replaces it.
 */
object AudiobookLibraryProvider {
    /**
     * AudiobookLibrary is constructed with a Context, hence the lint suppression for this static
     * reference.
     */
    @SuppressLint("StaticFieldLeak")
    var library: AudiobookLibrary? = null
        private set

    /**
     * ReplaySubject keeps every emitted event, so subscribers that attach after initializeLibrary
     * still receive LibraryDeleted followed by completion.
     */
    private val startupEventPublisher: ReplaySubject<StartupEvent> = ReplaySubject.create()
    val startupEvent: Observable<StartupEvent> = startupEventPublisher

    /**
     * Initializes the audiobook library. Sets the [TokenProvider] as well as other configurations.
     *
     * Note that StartupEvent.LibraryDeleted can be emitted on initialization,
     * so registering for [startupEvent] *before* initializing is recommended.
     *
     * @param libraryLocation root directory for all data storage, `context.getFilesDir()` by default
     */
    fun initializeLibrary(
        context: Context,
        adManager: AdManager,
        tokenProvider: TokenProvider,
        externalUrlProvider: ExternalUrlProvider,
        libraryLocation: File = context.filesDir
    ): AudiobookLibrary {
        // Published before anything else is built, so objects created below can already find the
        // token provider through Provider.
        Provider.tokenProvider.set(tokenProvider)
        DimensionProvider.configure(context)
        // A dedicated single thread is handed to the license store as its background executor, so
        // its work runs one task at a time instead of on a shared pool.
        val drmExecutor = Executors.newSingleThreadExecutor()

        // # Directories

        val audiobooksDirectory: File = FileProvider.audiobooksDirectory(libraryLocation)
        if (Log.level >= 5) {
            DebugUtils.printContentsOfDirectory(audiobooksDirectory)
        }

        // # Versioning

        // If a library in the incompatible legacy layout exists, delete all of it.
        val legacyAudiobooksDirectory = FileProvider.legacyAudiobooksDirectory(libraryLocation)
        // This runs before any store is created, so nothing built below reads from the removed
        // tree. LibraryDeleted is emitted before onComplete, so subscribers always see it first.
        if (legacyAudiobooksDirectory.exists()) {
            Log.debug { "Incompatible audiobook library detected, deleting everything..." }
            Helpers.deleteDirectory(legacyAudiobooksDirectory)
            startupEventPublisher.onNext(StartupEvent.LibraryDeleted)
        }

        // # Queue

        val urlDownloadQueue =
            URLDownloadQueue(
                "fi.selbenix.audiobooks.downloads",
                context,
                AdsPrivateApi.appdataNetworking(adManager)
            )

        // # CoverImage

        val coverImageStore =
            CoverImageStore(
                coverImageDirectory = FileProvider.coverImageDirectory(libraryLocation),
                downloadTempDirectory = FileProvider.downloadTempDirectory(libraryLocation),
                downloadQueue = urlDownloadQueue,
            )

        // Migrations exists only while the legacy cover image directory is still on disk. It pairs
        // a store reading that old directory with the current store, and both share the temp
        // directory and download queue. Otherwise null is passed to the library.
        val migrations: Migrations? =
            FileProvider.legacyCoverImageDirectory(libraryLocation).let { legacyImageDirectory ->
                if (legacyImageDirectory.exists()) {
                    // Migrate existing cover images.

                    Migrations(
                        legacyCoverImageStore =
                            CoverImageStore(
                                coverImageDirectory = legacyImageDirectory,
                                downloadTempDirectory = FileProvider.downloadTempDirectory(libraryLocation),
                                downloadQueue = urlDownloadQueue,
                            ),
                        legacyCoverImageDir = legacyImageDirectory,
                        coverImageStore = coverImageStore,
                    )
                } else {
                    // Nothing needs to be migrated.

                    null
                }
            }

        Provider.coverImageStore.set(coverImageStore)

        // # DRM

        val (downloadManager, httpDataSourceFactory, cache) =
            DownloadManagerFactory.create(
                context = context,
                trackContentsDirectory = FileProvider.trackContentsDirectory(libraryLocation),
            )

        // Uses the same HTTP data source factory that the download manager returned, so DRM
        // sessions and downloads go through one HTTP stack.
        val drmSessionManagerFactory =
            DrmSessionManagerFactory(
                externalUrlProvider = externalUrlProvider,
                httpDataSourceFactory = httpDataSourceFactory,
            )

        Provider.drmSessionManagerFactory.set(drmSessionManagerFactory)

        val protectedUrlFetch =
            ProtectedUrlFetch(
                tokenProvider = tokenProvider,
                downloadQueue = urlDownloadQueue,
            )

        // The license store gets drmExecutor as its background executor and the UI executor as its
        // main-thread executor.
        val offlineLicenseStore =
            OfflineLicenseStore(
                licenseDirectory = FileProvider.licenseDirectory(libraryLocation),
                httpDataSourceFactory = httpDataSourceFactory,
                drmSessionManagerFactory = drmSessionManagerFactory,
                tokenProvider = tokenProvider,
                backgroundExecutor = drmExecutor,
                mainThreadExecutor = ExecutorPool.uiExecutor
            )

        Provider.offlineLicenseStore.set(offlineLicenseStore)

        // # Tracks

        val computationExecutor: Executor = ExecutorPool.cpuExecutor

        // The scheduler wraps the UI executor, so whatever OfflineTrackManager schedules on it
        // runs there.
        val offlineTrackManager =
            OfflineTrackManager(
                downloadManager = downloadManager,
                protectedUrlFetch = protectedUrlFetch,
                offlineLicenseStore = offlineLicenseStore,
                scheduler = Schedulers.from(ExecutorPool.uiExecutor),
            )

        // Reads try the shared cache first and fall back to HTTP. A null write sink factory makes
        // this cache read-only, so streamed data is not stored by this factory.
        val cacheDataSourceFactory =
            CacheDataSource.Factory().apply {
                setCache(cache)
                setUpstreamDataSourceFactory(httpDataSourceFactory)
                setCacheWriteDataSinkFactory(null)
            }
        Provider.cacheDataSourceFactory.set(cacheDataSourceFactory)

        val trackStates =
            TrackStates(
                downloadIndex = downloadManager.downloadIndex,
                offlineTrackEventsObservable = offlineTrackManager.offlineTrackEvents,
            )

        val trackMetadataStore =
            TrackMetadataStore(
                trackMetadataContentsDirectory = FileProvider.trackMetadataContentsDirectory(libraryLocation),
                albumMetadataContentsDirectory = FileProvider.albumMetadataContentsDirectory(libraryLocation),
                backgroundExecutor = ExecutorPool.fsExecutor,
            )

        // One TrackStore instance is shared by MediaItemProvider, AudiobookFactory and the
        // library, so all three see the same track state.
        val trackStore =
            TrackStore(
                trackStates = trackStates,
                metadataStore = trackMetadataStore,
                coverImageStore = coverImageStore,
                offlineTrackManager = offlineTrackManager,
            )

        Provider.mediaItemProvider.set(
            MediaItemProvider(
                trackStore = trackStore,
                downloadIndex = downloadManager.downloadIndex,
                protectedUrlFetch = protectedUrlFetch,
                offlineLicenseStore = offlineLicenseStore,
                backgroundExecutor = computationExecutor,
            )
        )

        // # Audiobooks

        val audiobookFactory = AudiobookFactory(trackStore = trackStore, coverImageStore = coverImageStore)

        // Create the library.

        val library =
            AudiobookLibrary(
                audiobooksDirectory = audiobooksDirectory,
                audiobookFactory = audiobookFactory,
                fileSystemExecutor = ExecutorPool.fsExecutor,
                mainThreadExecutor = ExecutorPool.uiExecutor,
                context = context,
                trackStore = trackStore,
                migrations = migrations,
            )

        // The analytics listener is attached before the library becomes visible through
        // this.library.
        library.addPlayerAnalyticsEventListener(
            BillingAnalyticsLogger(
                adManager = adManager,
            )
        )

        // # Notification

        NotificationUtils.configureNotificationChannel(context)
        Blur.configure(ExecutorPool.uiExecutor, ExecutorPool.cpuExecutor)
        Provider.playingNotificationBuilder.set(
            PlayingNotificationBuilder(
                mainThreadExecutor = ExecutorPool.uiExecutor,
                backgroundExecutor = ExecutorPool.cpuExecutor,
                coverImageStore = coverImageStore,
            )
        )

        // Assigned just before startupEvent completes, so a subscriber reacting to completion can
        // already read library.
        this.library = library
        startupEventPublisher.onComplete()

        return library
    }
}
