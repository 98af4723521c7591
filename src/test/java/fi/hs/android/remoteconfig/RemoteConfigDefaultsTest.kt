/*
 * Starts the real remote config Koin module on the shipped defaults and checks the config it
 * builds: pages, menus, ads and settings, the front page split test, and that every linked URL
 * answers on the StandInServer. Each test first calls startApp. It routes the global exception
 * tracker into reported, builds a Moshi with the module's JSON factories plus string and duration
 * adapters, binds a release build config, fixed user properties and real settings, and returns the
 * config observable from Koin. tearDown resets the tracker, the Koin context and the FirebaseApp
 * instances, so the next test can start again.
 */
package fi.hs.android.remoteconfig

import android.app.Application
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.fenravoExceptionTracker
import com.fenravo.android.time.DurationJsonAdapter
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.AppRandom
import fi.hs.android.common.settings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Audio.Source
import fi.hs.android.common.api.config.RemoteConfig.Page.FeatureType
import fi.hs.android.common.api.config.RemoteConfig.Page.FeedType
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import info.ljungqvist.yaol.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigDefaultsTest {

    // What the parser reports instead of failing (a key without a value, a value that doesn't parse)
    private val reported = mutableListOf<Throwable>()

    @After
    fun tearDown() {
        // The tracker is global; leaving it set would send a later test's reports into this
        // instance's list.
        fenravoExceptionTracker = null
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun theShippedDefaultsGiveThePagesMenusAndSettings() {
        val config = startApp().value

        assertEquals(FeedType.FRONT_PAGE, frontPage(config).feedType)
        assertEquals(listOf("etusivu", "uusimmat", "lehdet", "kuuntele"), config.bottomMenu.pages.map { it.id })
        assertEquals(
            listOf("Uutiset", "Lehdet ja äänet", "Palvelut", "Asetukset ja tuki"),
            config.sideMenu.sections.map { it.name }
        )
        // Every page the menu names is found (unknown ones would be left out)
        assertEquals(
            listOf("etusivu", "uusimmat", "sinulle", "tallennetut", "seuratut", "haku", "lehdet", "kirjasto", "podcastit",
                "kuuntele", "saa", "ilmoitukset", "porssi", "asetukset", "customer_support", "arvostele"),
            config.sideMenu.sections.flatMap { section -> section.pages.map { it.id } }
        )
        // Exactly one page each for saved articles and for the audio feature.
        assertEquals(listOf("tallennetut"), config.pages.feedPages(FeedType.SAVED_ARTICLES).map { it.id })
        assertEquals(listOf("kuuntele"), config.pages.featurePages(FeatureType.AUDIO).map { it.id })
        // The stock widget's page URL sits on the same localhost base as the other defaults.
        assertEquals("http://localhost:8480/sivut/porssi", config.stockMarketsWidget.page?.url)
        assertEquals(
            listOf("feedPage etusivu", "feedPage uusimmat", "savedArticles tallennetut", "edition Näköislehti"),
            config.audio.sources.map {
                // Names each source by its kind; an unexpected kind falls back to toString, so the
                // failure message shows it.
                when (it) {
                    is Source.Page -> "feedPage ${it.id}"
                    is Source.SavedArticles -> "savedArticles ${it.id}"
                    is Source.Edition -> "edition ${it.name}"
                    else -> it.toString()
                }
            }
        )
        // Ads are off
        assertNull(config.ads.coverAd)
        assertNull(config.ads.articleBottomAd)
        assertTrue(config.ads.inArticleAds.ads.isEmpty())
        assertEquals(640, config.picture.defaultSize)
        // With platformVersion 34 from startApp's user properties the end-of-life condition is
        // off, matching the condition processor test for 26 and above.
        assertFalse(config.eolEnabled)
        assertEquals("digi_kuukausi", config.iapProductIdDigiMonthly.productId)
        // Nothing was reported, so every key had a value and every value parsed.
        assertEquals(emptyList<Throwable>(), reported)
    }

    @Test
    fun theFrontPageVariantFollowsTheSettingAndElseTheAppRandom() {
        val component = startApp()
        // The AppRandom singleton the module uses; setting its long reseeds the split test draw.
        val appRandom = GlobalContext.get().get<AppRandom>()

        // kotlin.random.Random(1).nextDouble() is below 0.5 and Random(3)'s is above: the first
        // draw of the seed picks a variant of the 50/50 split
        appRandom.long = 1
        // The observable's value is read again after each change, and the variant follows the new
        // seed without a restart.
        assertEquals(listOf("etusivu.perus"), component.value.splitTests.activeFullyQualifiedVariantNames)
        appRandom.long = 3
        assertEquals(listOf("etusivu.oma"), component.value.splitTests.activeFullyQualifiedVariantNames)
        // The oma variant's front page is the authenticated personalized feed.
        assertEquals("boa+authenticated:/boa/feed/oma-etusivu?start={start}&count={count}", frontPage(component.value).url)

        // The opt-out setting wins over the random draw: seed 3 picks oma, yet the front page
        // becomes the plain feed.
        GlobalContext.get().get<Settings>().personalizedFrontPageMode = Settings.PersonalizedFrontPageMode.OPT_OUT
        assertEquals("boa:/boa/feed/etusivu?start={start}&count={count}", frontPage(component.value).url)
    }

    @Test
    fun everythingTheDefaultsLinkToIsOnTheStandInServer() {
        val config = startApp().value
        val server = StandInServer.start()
        val feeds = config.pages.filterIsInstance<RemoteConfig.Page.FeedPage>().mapNotNull { it.url }
        // Web view pages and links both give their URL; other page kinds give null and are
        // dropped.
        val webPages = config.pages.mapNotNull { (it as? RemoteConfig.Page.WebViewPage)?.url ?: (it as? RemoteConfig.Page.Link)?.url }
        val settingPages = config.settingUrls.run { listOf(customService, privacyPolicy, termsOfUse, privacyDescription) }
        val icons = config.icons.values.flatMap { listOf(it.active, it.inactive) }

        // Each template becomes a request URL; for example,
        // boa:/boa/feed/etusivu?start={start}&count={count} becomes the server's base URL followed
        // by /boa/feed/etusivu?start=0&count=10. Any URL that doesn't answer 200 is kept as
        // missing.
        val missing = (feeds + webPages + settingPages + icons + config.homeScreenWidgetEndpoint).filter { template ->
            val url = template.replace(Regex("^boa(\\+authenticated)?:"), "http://localhost:8480")
                .replace("{start}", "0").replace("{count}", "10")
                .replace("http://localhost:8480", server.baseUrl)
            (URL(url).openConnection() as HttpURLConnection).responseCode != HttpURLConnection.HTTP_OK
        }
        // Comparing with an empty list makes a failure print the missing URLs.
        assertEquals(emptyList<String>(), missing)
    }

    /**
     * Throws a cast exception, failing the test, if etusivu is missing or isn't a feed page.
     */
    private fun frontPage(config: RemoteConfig) = config.pages.pageById("etusivu") as RemoteConfig.Page.FeedPage

    private fun startApp(): Observable<RemoteConfig> {
        fenravoExceptionTracker = { reported += it }
        // The module's factories are added before the string and duration adapters, so Moshi
        // consults them first.
        val moshi = Moshi.Builder().apply {
            remoteConfigJsonFactories.forEach { add(it) }
        }.add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build()
        val buildConfigProvider = object : BuildConfigProvider {
            override val buildType = BuildConfigProvider.BuildType.RELEASE
            override val appCenterAppId = ""
            override val googleAppId = "1:000000000000:android:0000000000000000"
        }
        val userProperties = object : FirebaseUserProperties {
            override fun persist() = Unit
            // Fixed properties that the conditions read: platformVersion 34 and backendType prod.
            override fun get() = mapOf("platformVersion" to "34", "backendType" to "prod")
        }
        // get() resolves the Observable<RemoteConfig> from the function's return type.
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(remoteConfigModule.module, module {
                // Every Analytics call returns null.
                single<Analytics> { fake() }
                single<BuildConfigProvider> { buildConfigProvider }
                single<FirebaseUserProperties> { userProperties }
                single { moshi }
                single<Settings> { settings(androidContext()) }
                single { UnpersistedSettings() }
            })
        }.koin.get()
    }

    /** An implementation of [T] that does nothing. */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
