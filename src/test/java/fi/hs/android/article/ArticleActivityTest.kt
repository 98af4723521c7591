/*
 * Opens ArticleActivity through its own createIntent, as a feed would, and checks the texts it
 * shows. The Koin graph holds remote config, the article module, a real settings store and URL
 * utilities, the database from StandInArticles, and an AdManager whose networking goes to a local
 * TestServer; every other service is a fake. open grants network permissions, starts Koin and
 * builds the activity. shows repeatedly idles the main looper and collects the visible texts of
 * the page at the pager's scroll position until every expected string appears or 15 s pass.
 * tearDown closes the ad server, stops Koin and clears Firebase apps so the next test can set all
 * of them up again.
 */
package fi.hs.android.article

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.time.DurationJsonAdapter
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.hs.android.analytics.FirebaseEvents
import fi.hs.android.article.koin.getArticleModule
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.network.urlUtils
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.database.Database
import fi.hs.android.dialogs.survey.SurveyManager
import fi.hs.android.news.fake
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import fi.hs.android.remoteconfig.remoteConfigJsonFactories
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.selbenix.ads.AdManager
import fi.selbenix.ads.LocalAppdataNetworking
import fi.selbenix.common.TestServer
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 15: the article screen, opened as a feed opens it (an article id and the feed's ids), shows the stand-in's
 * article: title, lead and body paragraphs; a swipe brings the next article of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h2000dp")
class ArticleActivityTest {
    /**
     * Provides the article server and the databases that the Koin graph below is given.
     */
    private val articles = StandInArticles()
    private val app = RuntimeEnvironment.getApplication()
    // The ads back-end has no ad for the page between the two articles
    private val adServer = TestServer()

    @After
    fun tearDown() {
        // Closes the ad server, then stops Koin so the next open can start a new context.
        adServer.close()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun showsTheArticleAndSwipesToTheNextOne() {
        // 1001 is shown first, and 1002 is the next article in the list passed along.
        val activity = open("1001", "1002")
        shows(activity, "Raitiotie Kalasatamaan avataan syksyllä", "Uusi linja lyhentää matka-aikaa keskustaan noin kymmenellä minuutilla.",
            "Kaupungin mukaan raitiotien rakennustyöt ovat edenneet aikataulussa. Koeajot alkavat elokuussa, ja matkustajat pääsevät kyytiin syyskuun alussa.",
            "Uudella linjalla on kahdeksan pysäkkiä. Vuorovälin on määrä olla ruuhka-aikaan viisi minuuttia.",
            "Asukasyhdistys pitää hanketta tervetulleena, mutta toivoo lisää pyöräpysäköintiä pysäkkien yhteyteen.")

        // Jumps to 1002's page without animation. Its position is looked up rather than assumed,
        // since the pager can hold an ad page between the two articles.
        activity.getViewPager(activity.binding).setCurrentItem(activity.viewPagerAdapter!!.getPositionOfPage(ArticleId("1002")), false)
        shows(activity, "Pohjoismaat sopivat yhteisestä sähköverkon varajärjestelmästä", "Sopimus parantaa sähkön saatavuutta häiriötilanteissa koko alueella.")
    }

    /** Marked runs of a paragraph (lead-in, strong, em) are laid out and drawn within the paragraph's text. */
    @Test
    fun showsAnArticleWithMarkedText() {
        val activity = open("1007")
        shows(activity, "Kirjasto avaa ovensa myös sunnuntaisin", "Helsinki. Pääkirjasto on auki sunnuntaisin kello 12–18, kertoo kirjastotoimi.",
            "Kokeilu on ensimmäinen laatuaan koko maassa.")
    }

    /** The article screen on the stand-in's article [ids] (the first one shown), as a feed opens it. */
    private fun open(vararg ids: String): ArticleActivity {
        // Grants INTERNET and ACCESS_NETWORK_STATE to the Robolectric app before any network code
        // runs.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        startKoin {
            androidContext(app)
            modules(remoteConfigModule.module, getArticleModule().module, module {
                single { Moshi.Builder().apply { remoteConfigJsonFactories.forEach { add(it) } }
                    .add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build() }
                single<Settings> { settings(app) }
                single { UnpersistedSettings() }
                single<ArticleDatabase> { articles.database() }
                single<Database> { articles.db }
                single<UrlUtils> { urlUtils(app, get(), get(), get()) }
                single { UserEntitlements.create(get(), get(), app) }
                // Ads are cached in a new temporary directory and fetched through adServer, under
                // the brand uutiset.
                single { AdManager(app, "uutiset", Files.createTempDirectory("ads").toFile(), LocalAppdataNetworking(app, adServer), false) }
                single { FirebaseEvents(this) }
                viewModel { RichieAdCacheViewModel() }
                single<BuildConfigProvider> {
                    object : BuildConfigProvider {
                        override val buildType = BuildConfigProvider.BuildType.RELEASE
                        override val appCenterAppId = ""
                        override val googleAppId = "1:000000000000:android:0000000000000000"
                    }
                }
                // Services whose answers don't matter here
                single<FirebaseUserProperties> { fake() }
                single<Analytics> { fake() }
                single<TooltipProvider> { fake() }
                single<ComponentProvider> { fake() }
                single<DialogProvider> { fake() }
                single<SurveyManager> { fake() }
                single<SafeLoginManager> { fake() }
                single<Safe> { fake() }
                single<SafeManager> { fake() }
                single<SafeUrlProvider> { fake() }
                single<SavedArticlesService> { fake() }
                single<UserTagsService> { fake() }
                single<Consents> { fake() }
                single<NotificationTracker> { fake() }
                single<AdFactoryProvider> { fake() }
                single<SegmentProvider> { fake() }
                single<DataBindingComponentsProvider> { fake() }
            })
        }
        // The first id is the article to show and all ids form the list to swipe through, with the
        // OTHER source.
        val intent = ArticleActivity.createIntent(app, settings(app), ids[0], ArticleSource.Builder.OTHER().build(), ids.toList())
        // The class is loaded from the intent's component, so the activity built is whichever
        // class createIntent names.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<ArticleActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits (at most 15 s) until the page on screen shows the [expected] texts. */
    private fun shows(activity: ArticleActivity, vararg expected: String) {
        val until = System.currentTimeMillis() + 15_000
        var shown: List<String>
        // Each round also sleeps 20 ms of real time inside the loop condition, which lets
        // background loading threads make progress.
        do {
            // Advances the main looper clock by 50 ms so posted and delayed work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val pager = activity.getViewPager(activity.binding)
            // Takes the pager child whose left edge equals the pager's scroll position, that is,
            // the page on screen. If no child matches, the whole pager is searched.
            shown = texts((0 until pager.childCount).map(pager::getChildAt).firstOrNull { it.left == pager.scrollX } ?: pager)
        } while (!shown.containsAll(expected.toList()) && System.currentTimeMillis() < until.also { Thread.sleep(20) })
        // On failure the message lists the texts that were actually shown.
        assertTrue(shown.toString(), shown.containsAll(expected.toList()))
    }

    /**
     * Collects trimmed TextView texts depth-first. A view that is not VISIBLE is skipped together
     * with its whole subtree, and views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString().trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
