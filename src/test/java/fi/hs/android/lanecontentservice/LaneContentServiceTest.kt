package fi.hs.android.lanecontentservice

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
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
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.PictureDownloader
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
import java.util.concurrent.Executors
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
    private val free = UUID.fromString("3f6b2c1e-8a4d-4e2b-9c51-7d0e4a9b6f21")
    private val paid = UUID.fromString("8c2e5d7a-1b9f-4a63-b0d4-2e6f9c3a8d15")
    private val http = OkHttpClient()
    private val statuses = Statuses()
    private val events = mutableListOf<String>()
    private var autoDownload = FacsimileAutoDownloadMode.WIFIANDMOBILE

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Editions configures its catalog and the reader once per process; each test starts afresh
        IssueCatalogHolder::class.java.getDeclaredField("issueCatalog").apply { isAccessible = true }.set(IssueCatalogHolder, null)
        LocaleContextHolder.configure(app, Locale.US)
        IssueDownloader::class.java.getDeclaredField("mDownloadInfoProvider").apply { isAccessible = true }.set(IssueDownloader.INSTANCE, null)
        if (Maggio.isInstanceConfigured()) Maggio.invalidateInstance()
        MaggioGlobals.CANVAS.MAX_TEXTURE_SIZE = 2048
        LcOpenerManager.doneOpening()
        startKoin {
            androidContext(standInContext())
            modules(laneContentServiceModule.module, appModule())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        if (Maggio.isInstanceConfigured()) Maggio.invalidateInstance()
    }

    @Test
    fun facsimileIsDownloadedAndOpensInTheReader() {
        val facsimile = facsimile(free)

        get<LaneContentService>().startDownloadForOpen(app, facsimile)
        runStartedService()
        awaitMain(60_000) { shadowOf(app).peekNextStartedActivity() != null }

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(IssueReadingActivity::class.java.name, opened.component!!.className)
        assertEquals(facsimile.id, opened.issueId)
        assertEquals(IssueStatus.Loaded.Completed, statuses.status(facsimile.id))
        assertTrue(statuses.progress.isNotEmpty())
        assertEquals(listOf("nakoislehti lataus-aloitus", "nakoislehti lataus-onnistui"), events.filter { it.startsWith("nakoislehti lataus") })
    }

    @Test
    fun paidFacsimileIsDownloadedWithTheSignInTokenAndDeleted() {
        val facsimile = facsimile(paid)
        startDownload(facsimile)
        awaitMain(60_000) { statuses.status(facsimile.id) != IssueStatus.NotLoaded && statuses.status(facsimile.id) is IssueStatus.Loaded }
        assertTrue(paid in downloaded())

        get<LaneContentService>().cancelAndDelete(app, facsimile)
        runStartedService()
        awaitMain(30_000) { paid !in downloaded() }
        assertEquals(IssueStatus.NotLoaded, statuses.status(facsimile.id))
    }

    @Test
    fun cancelledDownloadStopsAndIsNotKept() {
        val facsimile = facsimile(free)
        startDownload(facsimile)

        get<LaneContentService>().cancel(app, facsimile.id)
        runStartedService()
        awaitMain(30_000) { "nakoislehti lataus-epaonnistui peruutettu" in events }

        assertEquals(IssueStatus.NotLoaded, statuses.status(facsimile.id))
        assertTrue(free !in downloaded())
    }

    @Test
    fun pushStartsAnAutomaticDownload() {
        facsimile(free)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())

        get<LaneContentService>().startPushDownload(app, free.toString(), postponed = false)
        awaitMain(60_000) { free in downloaded() }
        assertEquals(IssueStatus.Loaded.Completed, statuses.status(free.toString()))
    }

    @Test
    fun noAutomaticDownloadWhenTheUserTurnedItOff() {
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        autoDownload = FacsimileAutoDownloadMode.DISABLED

        get<LaneContentService>().startPushDownload(app, free.toString(), postponed = false)

        val work = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get()
        assertTrue(work.isEmpty())
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** A facsimile of the app's own issue model, once the e-paper library has its issue list. */
    private fun facsimile(uuid: UUID): Facsimile {
        val manager = get<FacsimileManager>()
        awaitMain(30_000) { manager.isReady }
        return get<IssueCreator>().createFacsimile(FacsimileModel(uuid.toString(), "uutiset"))!!
    }

    private fun startDownload(issue: Issue) {
        app.startService(DownloadService.createIntent(app, Action.START_DOWNLOAD, issue))
        runStartedService()
    }

    /** Runs the command the app last sent to the download service. */
    private fun runStartedService() {
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, ++startId)
    }

    private var startId = 0

    private fun downloaded(): List<UUID> {
        var ids: List<UUID>? = null
        get<FacsimileManager>().post { ids = it!!.downloadedEditionsProvider.downloadedEditions().toList() }
        awaitMain { ids != null }
        return ids!!
    }

    /** The app's context, with the app configuration address of wherever the stand-in server came up. */
    @Suppress("DEPRECATION")
    private fun standInContext(): Context = object : ContextWrapper(app) {
        private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.richiecommon_appconfig_base_url) "${server.baseUrl}/editions" else super.getString(id)
        }

        override fun getResources() = resources
        override fun getApplicationContext() = this
    }

    /** What the rest of the app gives the download manager. */
    private fun appModule() = module {
        val analytics = proxy<Analytics> { name, args ->
            if (name == "sendEvent") events += args!!.take(3).filterNotNull().joinToString(" ")
            null
        }
        val safe = proxy<Safe> { name, _ ->
            when (name) {
                "isLoggedInOrIsAnonymousUser", "isLoggedIn" -> true
                "isLoggedInObservable" -> immutableObservable(true)
                else -> null
            }
        }
        val urls = proxy<UrlUtils> { _, _ -> FinalUrl("${server.baseUrl}/safe/richie-token") }
        val remoteConfig = proxy<RemoteConfig> { name, _ -> if (name == "getAutoDownload") AutoDownload() else null }
        val settings = proxy<Settings> { name, _ -> if (name == "getFacsimileAutoDownload") autoDownload else null }
        single { analytics }
        single { settings }
        single<Observable<RemoteConfig>> { immutableObservable(remoteConfig) }
        single<IssueStatusService> { statuses }
        single { AdManager.create(app, "test") }
        single { RichieTokenProviderFactory(analytics, proxy<SafeDialogs> { _, _ -> null }, safe,
            TokenRefresher(Moshi.Builder().build(), network, safe, urls, app)) }
        single { proxy<ComponentProvider> { _, _ -> Intent() } }
        single { EditionDatabase(editionLoader(), proxy { _, _ -> immutableObservable(null) }, proxy { _, _ -> null }) }
        single<PictureDownloader> { proxy { _, _ -> false } }
    }

    private fun editionLoader() = NetworkLoader(
        MoshiObservableStorage(DummyStorage(), Moshi.Builder().build(), proxy { name, _ -> if (name == "getInternetAvailableObservable") immutableObservable(true) else true }) {
            fi.hs.android.common.api.db.DbResult.Failure.NotReady
        },
        proxy<NetworkHandler> { _, _ -> null }
    )

    /** The app's network over OkHttp. */
    private val network = object : Network {
        override fun async(request: Request, callback: (result: Network.Result) -> Unit): Network {
            http.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = callback(Network.Result.FailedRequest(request, e))
                override fun onResponse(call: Call, response: Response) = callback(result(request, response))
            })
            return this
        }

        override fun sync(request: Request): Network.Result =
            try { result(request, http.newCall(request).execute()) } catch (e: IOException) { Network.Result.FailedRequest(request, e) }

        private fun result(request: Request, response: Response) =
            if (response.isSuccessful) Network.Result.Response.Success(response, request) else Network.Result.Response.Failure(response, request)
    }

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
        private val statuses = mutableObservable(emptyMap<String, IssueStatus>())
        val progress = mutableListOf<Float>()

        override fun status(issueId: String) = statuses.value[issueId] ?: IssueStatus.NotLoaded
        override fun statusObservable(issueId: String) = statuses.map { it[issueId] ?: IssueStatus.NotLoaded }
        override fun allLoadedOrderedByAccessedDescending() = emptyList<Issue>()
        override fun loadedByLaneObservable() = immutableObservable(emptyMap<String?, List<Issue>>())
        override fun setProgress(issue: Issue, progress: Float) = set(issue.id, IssueStatus.Loading(progress)).also { this.progress += progress }
        override fun setOpening(issueId: String) = Unit
        override fun clearOpening(issue: Issue) = Unit
        override fun setReadable(issue: Issue) = set(issue.id, IssueStatus.Loaded.Readable)
        override fun setLoaded(issue: Issue) = set(issue.id, IssueStatus.Loaded.Completed)
        override fun setNotLoaded(issueId: String) = set(issueId, null)
        override fun removeAllLoadingAndLoaded() = statuses.value.keys.forEach { set(it, null) }
        override fun removeAllLoading() = statuses.value.filterValues { it is IssueStatus.Loading }.keys.forEach { set(it, null) }

        @Synchronized
        private fun set(id: String, status: IssueStatus?) {
            statuses.value = if (status == null) statuses.value - id else statuses.value + (id to status)
        }
    }
}
