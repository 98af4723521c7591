/*
 * Drives the lane content service's download path end to end. Koin joins laneContentServiceModule
 * with appModule, whose proxies, OkHttp-backed network and in-memory Statuses supply the rest of
 * the app, and whose context points the Editions catalog at the StandInServer's /editions route.
 * setUp clears per-process state of the Editions downloader, its catalog holder and the Maggio
 * reader by reflection before starting Koin, so each test begins with empty download queues.
 * Commands reach DownloadService through startService, and runStartedService must follow each one,
 * because Robolectric only records started services. The tests assert on what Statuses and events
 * record: the status and progress changes and the analytics calls.
 */
package fi.hs.android.lanecontentservice

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import fi.hs.android.lanecontentservice.autodownload.DownloadWorker
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.issue.IssueStatus
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.network.pictureDownloader
import fi.hs.android.common.utils.editionDir
import fi.hs.android.database.whenReady
import fi.hs.android.remoteconfig.model.Picture
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.api.settings.Settings.FacsimileAutoDownloadMode
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.laneContentService.RichieTokenProviderFactory
import fi.hs.android.common.laneContentService.TokenRefresher
import fi.hs.android.database.DummyStorage
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.MoshiObservableStorage
import fi.hs.android.database.NetworkHandler
import fi.hs.android.database.NetworkLoader
import fi.hs.android.database.boa.FacsimileModel
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.boa.laneItemJsonFactories
import fi.hs.android.lanecontentservice.facsimile.FacsimileManager
import fi.hs.android.lanecontentservice.koin.laneContentServiceModule
import fi.hs.android.lanecontentservice.open.LcOpenerManager
import fi.hs.android.lanecontentservice.open.issueId
import fi.hs.android.remoteconfig.model.AutoDownload
import fi.selbenix.ads.AdManager
import fi.selbenix.common.R
import fi.selbenix.common.awaitMain
import fi.selbenix.editions.internal.catalog.IssueCatalogHolder
import fi.selbenix.editions.internal.service.IssueDownloader
import fi.selbenix.editions.internal.util.LocaleContextHolder
import fi.selbenix.maggio.reader.IssueReadingActivity
import fi.selbenix.maggio.reader.Maggio
import fi.selbenix.maggio.reader.MaggioGlobals
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * The issue download manager and the e-paper reader as the app joins them, against the stand-in
 * back-end's /editions routes and its sign-in token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaneContentServiceTest {
    private val server = StandInServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Issue ids from the server's catalog; the free one is used by most tests, the paid one by the
     * sign-in token test.
     */
    private val free = UUID.fromString("3f6b2c1e-8a4d-4e2b-9c51-7d0e4a9b6f21")
    private val paid = UUID.fromString("8c2e5d7a-1b9f-4a63-b0d4-2e6f9c3a8d15")
    /** The signed-in user's session token goes with each request, as the app's authentication interceptor sends it. */
    private val http = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("SNDP-Authorization", "session").build()) }.build()
    /**
     * The same object is registered in Koin as the IssueStatusService, so the tests read what the
     * download manager wrote.
     */
    private val statuses = Statuses()
    private val events = mutableListOf<String>()
    /**
     * Read through the settings proxy at each call, so a test may change it after Koin has
     * started.
     */
    private var autoDownload = FacsimileAutoDownloadMode.WIFIANDMOBILE

    @Before
    fun setUp() {
        // The download code reaches the network, so the application is granted internet and
        // network state permissions.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Editions configures its catalog and the reader once per process; each test starts afresh
        IssueCatalogHolder::class.java.getDeclaredField("issueCatalog").apply { isAccessible = true }.set(IssueCatalogHolder, null)
        LocaleContextHolder.configure(app, Locale.US)
        // The download info provider is dropped so it is set up again against this test's Koin.
        IssueDownloader::class.java.getDeclaredField("mDownloadInfoProvider").apply { isAccessible = true }.set(IssueDownloader.INSTANCE, null)
        // Clears the downloader's queues, whether a field holds a map or a collection; anything of
        // another type is left as it is.
        listOf("mTasks", "mIssues", "mIssuesWaitingForDownloadInformation").forEach {
            when (val held = IssueDownloader::class.java.getDeclaredField(it).apply { isAccessible = true }.get(IssueDownloader.INSTANCE)) {
                is MutableMap<*, *> -> held.clear()
                is MutableCollection<*> -> held.clear()
            }
        }
        // Drops a reader instance configured by an earlier test.
        if (Maggio.isInstanceConfigured()) Maggio.invalidateInstance()
        MaggioGlobals.CANVAS.MAX_TEXTURE_SIZE = 2048
        LcOpenerManager.doneOpening()
        startKoin {
            // The wrapped context, so the Editions configuration resolves its base address to this
            // test's server.
            androidContext(standInContext())
            modules(laneContentServiceModule.module, appModule())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Drops the reader configured during the test, so the next setUp starts without it.
        if (Maggio.isInstanceConfigured()) Maggio.invalidateInstance()
    }

    @Test
    fun facsimileIsDownloadedAndOpensInTheReader() {
        val facsimile = facsimile(free)

        // Only sends the command; runStartedService then delivers it to the service.
        get<LaneContentService>().startDownloadForOpen(app, facsimile)
        runStartedService()
        // Waits up to 60 s for the reader activity to be started.
        awaitMain(60_000) { shadowOf(app).peekNextStartedActivity() != null }

        val opened = shadowOf(app).nextStartedActivity
        // The started activity is the e-paper reader, opened on this facsimile's id.
        assertEquals(IssueReadingActivity::class.java.name, opened.component!!.className)
        assertEquals(facsimile.id, opened.issueId)
        // The status must have reached Completed, with progress reported on the way.
        assertEquals(IssueStatus.Loaded.Completed, statuses.status(facsimile.id))
        assertTrue(statuses.progress.isNotEmpty())
        // The labels, such as the seconds a download took, are cut off, so only the start and
        // success events are compared.
        assertEquals(listOf("nakoislehti lataus-aloitus", "nakoislehti lataus-onnistui"), downloadEvents("nakoislehti"))
    }

    @Test
    fun paidFacsimileIsDownloadedWithTheSignInTokenAndDeleted() {
        val facsimile = facsimile(paid)
        startDownload(facsimile)
        // Waits until the paid download reports any loaded status.
        awaitMain(60_000) { statuses.status(facsimile.id) != IssueStatus.NotLoaded && statuses.status(facsimile.id) is IssueStatus.Loaded }
        assertTrue(paid in downloaded())

        // Cancelling and deleting is a second command, so it needs its own runStartedService.
        get<LaneContentService>().cancelAndDelete(app, facsimile)
        runStartedService()
        // Waits until the downloaded list from the e-paper library no longer holds the paid id.
        awaitMain(30_000) { paid !in downloaded() }
        assertEquals(IssueStatus.NotLoaded, statuses.status(facsimile.id))
    }

    @Test
    fun cancelledDownloadStopsAndIsNotKept() {
        val facsimile = facsimile(free)
        startDownload(facsimile)

        // Cancels by id right after the download began.
        get<LaneContentService>().cancel(app, facsimile.id)
        runStartedService()
        // The failure event carries the label peruutettu as its third part, which identifies it as
        // the cancelled one.
        awaitMain(30_000) { "nakoislehti lataus-epaonnistui peruutettu" in events }

        assertEquals(IssueStatus.NotLoaded, statuses.status(facsimile.id))
        assertTrue(free !in downloaded())
    }

    @Test
    fun pushStartsAnAutomaticDownload() {
        // Called only to wait until the catalog is ready; the facsimile itself is not used.
        facsimile(free)
        // WorkManager must exist before the push, which schedules its work through it.
        startWorkManager()

        get<LaneContentService>().startPushDownload(app, free.toString(), postponed = false)

        // All states are queried, so single() fails unless the push scheduled exactly one work
        // item, whatever its state.
        val work = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get().single()
        assertEquals(DownloadWorker::class.java.name, work.workerClassName)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        // The test device's network never meets WorkManager's constraint, so the worker is run here as WorkManager would
        val executor = Executors.newSingleThreadExecutor()
        // Builds the worker with hand-made parameters around the scheduled work's id and tags. Its
        // input is the same work data the push would give. The attempt count and generation are 0,
        // one single-thread executor serves as both the background and task executor, and the
        // progress and foreground updaters are proxies answering null.
        val result = DownloadWorker(app, WorkerParameters(work.id, DownloadWorker.createWorkData(free.toString(), Long.MAX_VALUE),
            work.tags, WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            }, proxy { _, _ -> null }, proxy { _, _ -> null })).startWork()
        // startWork gives a future; the test waits up to 60 s until it is done.
        awaitMain(60_000) { result.isDone }

        assertEquals(ListenableWorker.Result.success(), result.get())
        assertTrue(free in downloaded())
        assertEquals(IssueStatus.Loaded.Completed, statuses.status(free.toString()))
    }

    @Test
    fun automaticDownloadOfAnIssueNotInTheCatalogEndsItsWork() {
        // The catalog must be loaded before the worker looks the id up.
        get<FacsimileManager>().let { manager -> awaitMain(30_000) { manager.isReady } }
        // An id that no issue in the catalog has.
        val unknown = UUID.fromString("0d9a4f3e-5b2c-4e71-a8f6-1c3e5d7b9a20")
        val executor = Executors.newSingleThreadExecutor()
        val result = DownloadWorker(app, WorkerParameters(UUID.randomUUID(), DownloadWorker.createWorkData(unknown.toString(), Long.MAX_VALUE),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            }, proxy { _, _ -> null }, proxy { _, _ -> null })).startWork()
        awaitMain(10_000) { result.isDone }

        // The worker still reports success for it, and WorkManager does not retry a successful
        // result.
        assertEquals(ListenableWorker.Result.success(), result.get())
    }

    @Test
    fun noAutomaticDownloadWhenTheUserTurnedItOff() {
        startWorkManager()
        // Set after WorkManager starts but before the push; the settings proxy reads it when the
        // push asks.
        autoDownload = FacsimileAutoDownloadMode.DISABLED

        get<LaneContentService>().startPushDownload(app, free.toString(), postponed = false)

        val work = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get()
        // The push with auto-download disabled must not schedule any work at all.
        assertTrue(work.isEmpty())
    }

    @Test
    fun editionIsStoredWithItsPicturesForOfflineReading() {
        // The edition's data as loaded from the edition database.
        val edition = editionData("20240614")

        startDownload(edition)
        awaitMain(60_000) { statuses.status(edition.id) == IssueStatus.Loaded.Completed }

        val pictures = app.editionDir(edition.editionId).list().orEmpty()
        // The edition's directory must hold both sqr_ prefixed picture files and other ones.
        assertTrue(pictures.any { it.startsWith("sqr_") } && pictures.any { !it.startsWith("sqr_") })
        // At least one progress value fell strictly between 0.2 and 1, so progress was reported
        // during the download and not just at its ends.
        assertTrue(statuses.progress.any { it > 0.2f && it < 1f })
        assertEquals(listOf("digilehti lataus-aloitus", "digilehti lataus-onnistui"), downloadEvents("digilehti"))
    }

    @Test
    fun cleanUpKeepsTheLatestPapersAndRemovesOnesNoLongerLoaded() {
        get<FacsimileManager>().let { manager -> awaitMain(30_000) { manager.isReady } }
        // Six editions with ids 20240601 to 20240606, given no start date and no picture.
        val editions = (1..6).map { i ->
            object : EditionData() {
                override val id = "2024060$i"
                override val startDate = 0L
                override val product = "uutiset"
                override val title = "Uutiset $i"
                override val picture = null
            }
        }
        // Each gets a directory and a Completed status, in order, so Statuses lists them
        // newest-loaded first as 6 down to 1.
        editions.forEach { app.editionDir(it.editionId).mkdirs(); statuses.setLoaded(it) }
        // A directory for an edition that Statuses never marked as loaded.
        val unlisted = app.editionDir(EditionId("20240501")).apply { mkdirs() }

        get<MaggioUtils>().cleanOldPapers(app)
        // Waits until the unlisted directory and that of the first-loaded edition are both gone.
        awaitMain(10_000) { !unlisted.exists() && !app.editionDir(editions[0].editionId).exists() }

        // The five latest stay
        assertTrue(editions.drop(1).all { app.editionDir(it.editionId).exists() && statuses.status(it.id) is IssueStatus.Loaded })
        // The removed edition's status went back to NotLoaded.
        assertEquals(IssueStatus.NotLoaded, statuses.status(editions[0].id))
    }

    /** The app's WorkManager, made afresh for this test's app (the library keeps one per process). */
    private fun startWorkManager() {
        // Clears the library's static default instance and its delegate, so the initialize call
        // below creates a new instance.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // WorkManager.initialize throws if an instance is already set, so this relies on the two
        // resets above.
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    /** The download events of a category, without their labels (the seconds a download took). */
    private fun downloadEvents(category: String) =
        events.filter { it.startsWith("$category lataus") }.map { it.split(" ").take(2).joinToString(" ") }

    /**
     * Resolves from the global Koin that setUp started.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** A facsimile of the app's own issue model, once the e-paper library has its issue list. */
    private fun facsimile(uuid: UUID): Facsimile {
        val manager = get<FacsimileManager>()
        // The !! below fails if the creator cannot make a facsimile, so this waits until the
        // manager is ready.
        awaitMain(30_000) { manager.isReady }
        return get<IssueCreator>().createFacsimile(FacsimileModel(uuid.toString(), "uutiset"))!!
    }

    private fun editionData(id: String): EditionData {
        var edition: EditionData? = null
        // The callback expects a Success and takes its edition info; awaitMain waits up to 30 s
        // for it.
        get<EditionDatabase>().getEdition(EditionId(id)).whenReady { edition = (it as DbResult.Success).value.info }
        awaitMain(30_000) { edition != null }
        return edition!!
    }

    private fun startDownload(issue: Issue) {
        // Under Robolectric startService only records the intent; runStartedService delivers it.
        app.startService(DownloadService.createIntent(app, Action.START_DOWNLOAD, issue))
        runStartedService()
    }

    /** Runs the command the app last sent to the download service. */
    private fun runStartedService() {
        // Each call consumes one recorded intent, so it is called once per command sent.
        val intent = shadowOf(app).nextStartedService
        // Builds a new service, creates it and delivers the intent with flags 0 and the next start
        // id.
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, ++startId)
    }

    /**
     * Counts the commands delivered; the first one gets start id 1.
     */
    private var startId = 0

    private fun downloaded(): List<UUID> {
        var ids: List<UUID>? = null
        // Read on the manager's own thread through post; the !! fails if the manager passes null.
        get<FacsimileManager>().post { ids = it!!.downloadedEditionsProvider.downloadedEditions().toList() }
        awaitMain { ids != null }
        return ids!!
    }

    /** The app's context, with the app configuration address of wherever the stand-in server came up. */
    @Suppress("DEPRECATION")
    private fun standInContext(): Context = object : ContextWrapper(app) {
        // Passes the app's assets, metrics and configuration to the deprecated Resources
        // constructor, hence the Suppress.
        private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            // Only the app configuration base URL is changed, to the server's /editions route;
            // every other string id passes through to the app's resources.
            override fun getString(id: Int): String =
                if (id == R.string.richiecommon_appconfig_base_url) "${server.baseUrl}/editions" else app.resources.getString(id)
            override fun getString(id: Int, vararg formatArgs: Any?): String = app.resources.getString(id, *formatArgs)
            override fun getInteger(id: Int) = app.resources.getInteger(id)
        }

        // Both resource lookups of this context go through the wrapper above.
        override fun getResources() = resources
        // Returning this keeps the changed resources for code that asks for the application
        // context.
        override fun getApplicationContext() = this
    }

    /** What the rest of the app gives the download manager. */
    private fun appModule() = module {
        // Joins the first three non-null arguments of each sendEvent with spaces, for example
        // category, action and label.
        val analytics = proxy<Analytics> { name, args ->
            if (name == "sendEvent") events += args!!.take(3).filterNotNull().joinToString(" ")
            null
        }
        // Always signed in, both directly and as an observable.
        val safe = proxy<Safe> { name, _ ->
            when (name) {
                "isLoggedInOrIsAnonymousUser", "isLoggedIn" -> true
                "isLoggedInObservable" -> immutableObservable(true)
                else -> null
            }
        }
        // Every UrlUtils call answers the server's richie-token address.
        val urls = proxy<UrlUtils> { _, _ -> FinalUrl("${server.baseUrl}/safe/richie-token") }
        // Only the auto-download and picture settings are answered; other members give null.
        val remoteConfig = proxy<RemoteConfig> { name, _ ->
            when (name) {
                "getAutoDownload" -> AutoDownload()
                "getPicture" -> Picture(listOf(320, 640), 640)
                else -> null
            }
        }
        // Reads autoDownload when it is called, so changes made during a test are seen.
        val settings = proxy<Settings> { name, _ -> if (name == "getFacsimileAutoDownload") autoDownload else null }
        single { analytics }
        single { settings }
        single<Observable<RemoteConfig>> { immutableObservable(remoteConfig) }
        single<IssueStatusService> { statuses }
        single { AdManager.create(app, "test") }
        // The token provider refreshes through the server's richie-token address, over the same
        // network and signed-in safe.
        single { RichieTokenProviderFactory(analytics, proxy<SafeDialogs> { _, _ -> null }, safe,
            TokenRefresher(Moshi.Builder().build(), network, safe, urls, app)) }
        // Every ComponentProvider call answers an empty Intent.
        single { proxy<ComponentProvider> { _, _ -> Intent() } }
        // Each edition's URL is /boa/edition/ followed by the first argument, and every cache
        // control request answers Overwrite.MAX.
        single {
            EditionDatabase(editionLoader(), proxy { name, args ->
                if (name == "editionUrl") immutableObservable(FinalUrl("${server.baseUrl}/boa/edition/${args!![0]}")) else null
            }, proxy { _, _ -> CacheControlParams.Overwrite.MAX })
        }
        // Pictures are fetched over the same OkHttp-backed network.
        single { pictureDownloader(network, get(), app) }
    }

    /**
     * Reads edition and lane item JSON for the edition loader.
     */
    private val boaMoshi = Moshi.Builder().add(issueJsonAdapterFactory()).apply { laneItemJsonFactories.forEach { add(it) } }.build()

    /**
     * The storage is a DummyStorage; its network monitor answers an available observable to
     * getInternetAvailableObservable and true to everything else.
     */
    private fun editionLoader() = NetworkLoader(
        MoshiObservableStorage(DummyStorage(), boaMoshi, proxy { name, _ -> if (name == "getInternetAvailableObservable") immutableObservable(true) else true }) {
            // What the storage gives when it has nothing: the NotReady failure.
            DbResult.Failure.NotReady
        },
        object : NetworkHandler {
            override fun request(url: FinalUrl, skipCache: Boolean, cacheControl: CacheControlParams,
                                 onFail: (message: String) -> Unit, onSuccess: (contents: String, expiresAt: Long) -> Unit) {
                // A successful body is handed on with an expiry of Long.MAX_VALUE and the response
                // is closed by use; anything else fails with the result's text.
                network.async(Request.Builder().url(url.value).build()) { result ->
                    if (result is Network.Result.Response.Success) result.response.use { onSuccess(it.body!!.string(), Long.MAX_VALUE) }
                    else onFail(result.toString())
                }
            }

            // Nothing is cached, so removing and evicting have nothing to do.
            override fun remove(url: FinalUrl) = Unit
            override fun evictAll() = Unit
        }
    )

    /** The app's network over OkHttp. */
    private val network = object : Network {
        override fun async(request: Request, callback: (result: Network.Result) -> Unit): Network {
            // OkHttp runs the callback on its own dispatcher threads, not on the main looper.
            http.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = callback(Network.Result.FailedRequest(request, e))
                override fun onResponse(call: Call, response: Response) = callback(result(request, response))
            })
            // Returns itself, as the Network interface asks.
            return this
        }

        // An IOException becomes a FailedRequest rather than propagating.
        override fun sync(request: Request): Network.Result =
            try { result(request, http.newCall(request).execute()) } catch (e: IOException) { Network.Result.FailedRequest(request, e) }

        // Any status outside 2xx becomes a Failure that still carries the response.
        private fun result(request: Request, response: Response) =
            if (response.isSuccessful) Network.Result.Response.Success(response, request) else Network.Result.Response.Failure(response, request)
    }

    /**
     * equals is always false, hashCode is 0 and toString is the interface's simple name; every
     * other call goes to answer, whose args are null for methods without arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "equals" -> false
                "hashCode" -> 0
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args)
            }
        } as T

    /** The issue statuses the download manager keeps, as the issue list shows them. */
    private class Statuses : IssueStatusService {
        /**
         * An immutable map kept in an observable; each change replaces the whole map, so observers
         * see one value per change.
         */
        private val statuses = mutableObservable(emptyMap<String, IssueStatus>())
        /**
         * Every progress value reported, in order, including ones from earlier downloads in the
         * same test.
         */
        val progress = mutableListOf<Float>()

        /**
         * Issues with no entry read as NotLoaded.
         */
        override fun status(issueId: String) = statuses.value[issueId] ?: IssueStatus.NotLoaded
        /**
         * Derived from the map, so it emits NotLoaded once the entry is removed.
         */
        override fun statusObservable(issueId: String) = statuses.map { it[issueId] ?: IssueStatus.NotLoaded }
        /**
         * Insertion-ordered; marking an issue loaded again keeps its first position.
         */
        private val loaded = LinkedHashMap<String, Issue>()

        /**
         * Newest-loaded first: entries loaded 1, 2 and 3 come back as 3, 2 and 1.
         */
        override fun allLoadedOrderedByAccessedDescending() = synchronized(this) { loaded.values.reversed() }
        override fun loadedByLaneObservable() = immutableObservable(emptyMap<String, List<Issue>>())
        /**
         * Appends the value to progress as well as storing the loading status.
         */
        override fun setProgress(issue: Issue, progress: Float) = set(issue.id, IssueStatus.Loading(progress)).also { this.progress += progress }
        override fun setOpening(issueId: String) = Unit
        override fun clearOpening(issue: Issue) = Unit
        override fun setReadable(issue: Issue) = set(issue.id, IssueStatus.Loaded.Readable)
        /**
         * Completed, and the issue is remembered for the loaded list.
         */
        override fun setLoaded(issue: Issue) = set(issue.id, IssueStatus.Loaded.Completed).also { synchronized(this) { loaded[issue.id] = issue } }
        /**
         * Removing the status also removes the issue from the loaded list.
         */
        override fun setNotLoaded(issueId: String) = set(issueId, null).also { synchronized(this) { loaded -= issueId } }
        /**
         * Iterates over the key set of the map as it was, since each set replaces the map rather
         * than changing it.
         */
        override fun removeAllLoadingAndLoaded() = statuses.value.keys.forEach { set(it, null) }
        override fun removeAllLoading() = statuses.value.filterValues { it is IssueStatus.Loading }.keys.forEach { set(it, null) }

        @Synchronized
        private fun set(id: String, status: IssueStatus?) {
            // A null status removes the id; otherwise the id maps to the new status. Synchronized,
            // so concurrent callbacks do not lose each other's changes.
            statuses.value = if (status == null) statuses.value - id else statuses.value + (id to status)
        }
    }
}
