/*
 * Runs the app's analytics graph under Robolectric with Koin and checks what reaches a local test
 * server over plain HTTP and over TLS. setUp clears the server, trusts its certificate, points the
 * back-end string resources at it through App.strings, initialises the analytics Engine with every
 * BackendType and then starts Koin. Koin gets the analytics and remote-config modules, plus fixed
 * signed-out, all-consents and release-build bindings. Each test resolves services from the global
 * Koin context, drives them, and polls the server with awaitReceived until enough requests arrive
 * under a path prefix, reading query strings with query. tearDown stops Koin and clears Firebase
 * instances so the next test can start both again.
 */
package fi.hs.android.analytics

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import com.briterio.lp.LPLogger
import com.fenravo.android.time.milliseconds
import com.fenravo.android.time.seconds
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.time.DurationJsonAdapter
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.hs.android.analytics.koin.AnalyticsModuleSetup
import fi.hs.android.briterio.briteRio
import fi.hs.android.briterio.dummyBriteRio
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.GarlerenHelper
import fi.hs.android.common.api.InForegroundStateHolder
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.BriteRio
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.analytics.Kilkaya
import fi.hs.android.common.api.analytics.PersonalizationAnalytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.UserProfile
import fi.hs.android.common.api.common.UserAgentInterceptor
import fi.hs.android.common.api.model.PeAnalyticsMetadata
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.dummyGarlerenHelper
import fi.hs.android.common.network.NetworkClient
import fi.hs.android.common.network.urlUtils
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.kilkaya.KilkayaImpl
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import fi.hs.android.remoteconfig.remoteConfigJsonFactories
import info.ljungqvist.yaol.MutableObservableImpl
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import java.io.File
import java.lang.reflect.Proxy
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
import org.robolectric.annotation.Config
import standin.StandInServer
import standin.trustStandInCertificate

/**
 * The analytics hub as the app's Koin graph joins it, sending to the stand-in back-end: user
 * analytics over http, the Kilkaya tracker over https.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AnalyticsHubTest.App::class)
class AnalyticsHubTest {

    /** The app, with its back-end addresses at the ports this test's stand-in got. */
    class App : Application() {
        /**
         * Maps a resource id to its replacement text. While the map is empty, getResources returns
         * the framework's own resources, so nothing is redirected until a test sets it.
         */
        var strings: Map<Int, String> = emptyMap()
        /**
         * Built once, on the first getResources call after strings becomes non-empty, from the
         * real assets, metrics and configuration. Only getString(Int) is overridden, and any id
         * missing from strings falls back to the real text. strings is read on every getString
         * call, so reassigning it later still takes effect through the same wrapper.
         */
        private val pointed by lazy {
            val real = super.getResources()
            @Suppress("DEPRECATION")
            object : Resources(real.assets, real.displayMetrics, real.configuration) {
                override fun getString(id: Int): String = strings[id] ?: super.getString(id)
            }
        }

        override fun getResources(): Resources = if (strings.isEmpty()) super.getResources() else pointed
    }

    /**
     * JUnit creates a new test instance for each test method, so each test starts its own server.
     * setUp resets it so that received() lists only this test's requests.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Lazy, so the activity is built only when a test first sends a section view, after Koin has
     * started.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * A signed-out user without entitlements but with a fixed ad id. Each observable holds the
     * same value as its plain property.
     */
    private val signedOut = object : Safe {
        override val userProfileObservable: Observable<UserProfile?> = mutableObservable(null)
        override val userProfile: UserProfile? = null
        override val isLoggedInObservable: Observable<Boolean> = mutableObservable(false)
        override val isLoggedIn = false
        override val isLoggedInOrIsAnonymousUser = false
        override val isPremiumSubscriberObservable: Observable<Boolean> = mutableObservable(false)
        override val isPremiumSubscriber = false
        override val isMiniSubscriberObservable: Observable<Boolean> = mutableObservable(false)
        override val isMiniSubscriber = false
        override val hasNoEntitlements = true
        override val fenravoAdIdObservable: Observable<String?> = mutableObservable("said-1")
        override val fenravoAdId: String? = "said-1"
        override val iapPurchaseCompletedObservable = object : MutableObservableImpl<Boolean>(false) {}
    }

    /**
     * Every consent is granted, so the pageview body is expected to list all five sp* consents.
     */
    private val allGranted = object : Consents {
        override val spad = true
        override val spadObservable: Observable<Boolean> = mutableObservable(true)
        override val spam = true
        override val spamObservable: Observable<Boolean> = mutableObservable(true)
        override val sppd = true
        override val sppdObservable: Observable<Boolean> = mutableObservable(true)
        override val spcx = true
        override val spcxObservable: Observable<Boolean> = mutableObservable(true)
        override val spma = true
        override val spmaObservable: Observable<Boolean> = mutableObservable(true)
        override val spemObservable: Observable<Boolean> = mutableObservable(true)
        override val purpose1 = true
        override val purpose1Observable: Observable<Boolean> = mutableObservable(true)
    }

    /**
     * A release build type; the two app ids are fixed values that no test inspects.
     */
    private val buildConfig = object : BuildConfigProvider {
        override val buildType = BuildConfigProvider.BuildType.RELEASE
        override val appCenterAppId = ""
        override val googleAppId = "1:000000000000:android:0000000000000000"
    }

    @Before
    fun setUp() {
        // Drops requests from any earlier use before anything in this test can send.
        server.reset()
        // Lets the HTTPS client accept the server's certificate. The Kilkaya endpoint below is
        // reached over the TLS port.
        trustStandInCertificate()
        // All four user-analytics back-end strings point at the same /ua path on the HTTP port, so
        // requests land there whichever environment is chosen. The Kilkaya endpoint is given
        // without a scheme, as host, TLS port and path.
        app.strings = listOf(R.string.backend_user_analytics_dev, R.string.backend_user_analytics_test,
            R.string.backend_user_analytics_qa, R.string.backend_user_analytics_prod)
            .associateWith { "${server.baseUrl}/ua" } +
                (R.string.kilkaya_endpoint to "localhost:${server.tlsPort}/kilkaya")
        // The analytics engine with every back-end, as the remote config defaults switch them all on.
        Engine.init(app, *BackendType.values())
        // The graph has three modules: remote config, the analytics setup under test, and one
        // module that binds everything those two ask of the app.
        startKoin {
            androidContext(app)
            modules(remoteConfigModule.module, module(moduleDeclaration = AnalyticsModuleSetup), module {
                single<Safe> { signedOut }
                // proxy() is called with no answers, so every SafeManager method returns null.
                single<SafeManager> { proxy() }
                single<Consents> { allGranted }
                single<Settings> { settings(app) }
                single { UnpersistedSettings() }
                // The same UnpersistedSettings single also serves as the foreground state holder.
                single<InForegroundStateHolder> { get<UnpersistedSettings>() }
                single<UserEntitlements> { UserEntitlements.create(get(), get(), app) }
                single<BuildConfigProvider> { buildConfig }
                single<GarlerenHelper> { dummyGarlerenHelper() }
                // Remote-config adapters are added first, then the string and duration adapters.
                single<Moshi> {
                    Moshi.Builder().apply { remoteConfigJsonFactories.forEach { add(it) } }
                        .add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build()
                }
                // An HTTP client whose disk cache lives under cacheDir/http. Network below
                // resolves to this same instance.
                single { NetworkClient(get(), UserAgentInterceptor(app), File(app.cacheDir, "http"), 1_000_000) }
                single<Network> { get<NetworkClient>() }
                single<UrlUtils> { urlUtils(app, get(), get(), get()) }
                // as the brand's module binds them, by the analytics switches
                single<Kilkaya> { KilkayaImpl.create(this, get<AnalyticsSwitch>().kilkayaEnabled, get(), get()) }
                single<BriteRio> { if (get<AnalyticsSwitch>().briteRioEnabled) briteRio(this) else dummyBriteRio() }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin's global context has to be stopped, or the next test's startKoin would throw
        // because a context is already running.
        stopKoin()
        // Removes the Firebase apps created during the test so the next test can initialise them
        // again.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Resolves T from the global context that setUp started, so it works only between setUp and
     * tearDown.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Sends two identical section views and checks each destination: Kilkaya requests over TLS, a
     * user-analytics POST under /ua/pageview, BriteRio requests under /lp, and a cloud id stored
     * in settings.
     */
    @Test
    fun sectionViewReachesEveryDestination() {
        // BriteRio's tracker has the vendor's address built in; here it goes to the stand-in.
        val briteRio = get<BriteRio>()
        (briteRio.javaClass.getDeclaredField("lpLogger").apply { isAccessible = true }.get(briteRio) as LPLogger)
            .logUrl = "${server.baseUrl}/lp"
        val analytics = get<Analytics>()
        analytics.start()

        analytics.sendSectionView(activity, "Kuuntele", EventType.Appear)
        analytics.sendSectionView(activity, "Kuuntele", EventType.Appear)

        // Waits for at least two Kilkaya requests and turns each query into a map. uid and ns are
        // removed before the fixed comparison and checked on their own below.
        val kilkaya = awaitReceived("/kilkaya", 2).map { query(it.query) }
        assertEquals(
            mapOf("i" to "uutiset", "c" to "mobile_android_app", "ptl" to "Kuuntele", "ptp" to "other",
                "_s" to "uutiset-android", "l" to "p", "pw" to "open", "_h" to "pageView"),
            kilkaya[0] - "uid" - "ns")
        // One id per installation; only the first event of a session is marked new.
        assertEquals(kilkaya[0]["uid"], kilkaya[1]["uid"])
        // Sorted because the two requests may arrive in either order.
        assertEquals(listOf("0", "1"), kilkaya.map { it["ns"] }.sortedBy { it })

        // Only the first pageview body is checked. Each fragment must appear verbatim, so the
        // consent list must keep this exact order.
        val pageView = awaitReceived("/ua/pageview", 2)[0]
        assertEquals("POST", pageView.method)
        listOf("\"brand\":\"uutiset\"", "\"source\":\"other\"", "\"platform\":\"android\"", "\"resourceType\":\"section\"",
            "\"loggedIn\":false", "\"consent\":[\"sppd-1\",\"spcx-1\",\"spam-1\",\"spma-1\",\"spad-1\"]")
            .forEach { assertTrue(pageView.body, it in pageView.body) }

        // BriteRio logs a page view and a user event for the same page.
        val briteRioViews = awaitReceived("/lp", 4)
        // Only the first /lp request's page is compared, while the c parameter must be the same
        // across every received request.
        assertEquals(query(briteRioViews[0].query)["p"], "http://uutiset/views/Kuuntele")
        assertEquals(setOf("mobile_app_android"), briteRioViews.map { query(it.query)["c"] }.toSet())

        // The CDP event went to Adobe Edge, whose answer gives the cloud id the app keeps.
        assertEquals(38, get<Settings>().edgeCloudId.length)
    }

    /**
     * Checks the article-view threshold and the impression filter. One of two article views and
     * one of three impressions should reach the server.
     */
    @Test
    fun personalizationArticleViewsAndImpressions() {
        val engine = get<PersonalizationAnalytics>()
        val source = ArticleSource("front", true, null, null, null, null, false)
        // Views under five seconds are not reported.
        engine.articleView(app, 4, "1001", 7L, true, source)
        // The second argument is the viewing time in seconds: 4 falls under the threshold and 5
        // meets it, so only article 1002 is sent.
        engine.articleView(app, 5, "1002", 7L, true, source)

        // single() requires exactly one article request to be present when the wait ends.
        val article = query(awaitReceived("/ua/article", 1).single().query)
        // Only these nine keys are compared; any other query parameters are ignored.
        assertEquals(mapOf("brd" to "uutiset", "a" to "1002", "s" to "7", "o" to "front", "i" to "true", "r" to "true",
            "d" to "android", "l" to "false", "sz" to "tiny"), article.filterKeys { it in setOf("brd", "a", "s", "o", "i", "r", "d", "l", "sz") })

        val metadata = object : PeAnalyticsMetadata {
            override val type = "teaser"
            override val position: Int? = 3
            override val positionType: String? = "lane"
            override val positionInGroup: Int? = null
            override val personalized = true
        }
        // Collects impressions for the front source and test group B and sends them together when
        // sendImpressions is called.
        engine.impressionDataBuilder(app, "front", "B")
            .addImpression("1001", true, 2.seconds, metadata, true)
            // a teaser seen only briefly, and one whose id is not an article id, are left out
            .addImpression("1002", true, 500.milliseconds, metadata, false)
            .addImpression("ad-1", true, 2.seconds, metadata, false)
            .sendImpressions()

        // The body is checked by substring, so key order within an impression matters. The
        // 2-second time on screen must appear as 2000 milliseconds.
        val body = awaitReceived("/ua/impressions", 1).single().body
        assertTrue(body, body.contains("\"impressions\":[{\"articleID\":1001,"))
        assertTrue(body, body.contains("\"type\":\"teaser\",\"position\":3,\"positionType\":\"lane\",\"click\":true,\"timeOnScreen\":2000"))
        assertTrue(body, body.contains("\"source\":\"front\"") && body.contains("\"testGroup\":\"B\""))
        // A single articleID in the whole body shows that the brief impression and the non-article
        // one were dropped.
        assertEquals(1, Regex("articleID").findAll(body).count())
    }

    /**
     * Polls every 50 ms for up to 10 s until the server holds count requests under prefix. It then
     * asserts there are at least that many and returns all of them, so extra requests are
     * accepted.
     */
    private fun awaitReceived(prefix: String, count: Int): List<StandInServer.Received> {
        val until = System.currentTimeMillis() + 10_000
        while (server.received(prefix).size < count && System.currentTimeMillis() < until) Thread.sleep(50)
        return server.received(prefix).also { assertTrue("$prefix: ${it.size} of $count", it.size >= count) }
    }

    /**
     * Splits on &, drops empty pieces and URL-decodes each name and value. A piece without = maps
     * to itself, because substringBefore and substringAfter return the whole string when the
     * delimiter is missing. A repeated name keeps its last value, and null gives an empty map.
     */
    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    /** An implementation of [T] answering the named getters with the given values, others with null. */
    private inline fun <reified T> proxy(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T
}
