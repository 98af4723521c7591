/*
 * Starts the account test graph, adds the article module and the services the article page
 * resolves from Koin, then opens ArticleActivity on article 1006 and checks the page twice. The
 * first check expects the title and a SafeWebView loaded with the paywall URL, and none of the
 * body paragraphs. The test then posts a login to the graph's server and feeds the resulting
 * redirect to that web view as a finished page. The second check expects every body paragraph and
 * no visible web view. page() drives the main looper and reads only visible views, so each check
 * waits until the screen meets its condition and not for a fixed time.
 */
package fi.hs.android.article

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import fi.hs.android.analytics.FirebaseEvents
import fi.hs.android.article.koin.getArticleModule
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.analytics.CdpSegmentsImpl
import fi.hs.android.common.api.analytics.KruxSegments
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.database.Database
import fi.hs.android.dialogs.survey.SurveyManager
import fi.hs.android.news.fake
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.hs.android.safe.AccountTestApp
import fi.hs.android.safe.AccountTestGraph
import fi.hs.android.safe.web.SafeWebView
import fi.selbenix.ads.AdManager
import fi.selbenix.ads.LocalAppdataNetworking
import fi.selbenix.common.TestServer
import java.nio.file.Files
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 16: a locked article (the stand-in's 1006, paid type "paid") read while logged out shows the login
 * service's paywall page in place of the body; a reader whose permissions take the paid type logs in from
 * that page, and the same article page then shows the body.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class, qualifiers = "w360dp-h2000dp")
class ArticlePaywallTest {
    private val app = RuntimeEnvironment.getApplication() as AccountTestApp
    private val graph = AccountTestGraph(app)
    private val articles = StandInArticles()
    /**
     * Serves the AdManager's networking; it is closed in tearDown.
     */
    private val adServer = TestServer()
    /**
     * Article 1006's expected body paragraphs: the logged-out check requires that none of them is
     * shown, and the logged-in check requires all of them.
     */
    private val body = listOf("Valtuutetut kävivät talousarviosta pitkän keskustelun, ja äänestyksiä oli toistakymmentä.",
        "Lopulta koulujen korjausrahat nousivat ja liikenteen hankkeita siirrettiin ensi vuoteen.")

    /**
     * Runs even when the test fails, so the ad server and the graph are stopped before the next
     * test.
     */
    @After
    fun tearDown() {
        adServer.close()
        graph.stop()
    }

    @Test
    fun aLockedArticleShowsThePaywallUntilAnEntitledReaderLogsIn() {
        // Granted before the graph starts and the activity is built, so any check on these
        // permissions during setup sees them granted.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        graph.start()
        // loadKoinModules adds to the global Koin context, so this call has to come after
        // graph.start(), the only setup step before it.
        loadKoinModules(listOf(getArticleModule().module, module {
            single<ArticleDatabase> { articles.database() }
            single<Database> { articles.db }
            // The first two arguments are resolved from Koin by type, so the graph or this module
            // must define them.
            single { UserEntitlements.create(get(), get(), app) }
            // The cache goes in a new temporary directory, and networking goes through
            // LocalAppdataNetworking on adServer.
            single { AdManager(app, "uutiset", Files.createTempDirectory("ads").toFile(), LocalAppdataNetworking(app, adServer), false) }
            single { FirebaseEvents(this) }
            single { FirebaseAnalytics.getInstance(app) }
            single<KruxSegments> { fake() }
            single<CdpSegments> { CdpSegmentsImpl(get()) }
            viewModel { RichieAdCacheViewModel() }
            // In place of the graph's services that answer null: the article page uses what they give
            single<Analytics> { fake() }
            single<ComponentProvider> { fake() }
            single<DialogProvider> { fake() }
            single<TooltipProvider> { fake() }
            single<SurveyManager> { fake() }
            single<SavedArticlesService> { fake() }
            single<UserTagsService> { fake() }
            single<NotificationTracker> { fake() }
            single<AdFactoryProvider> { fake() }
            single<SegmentProvider> { fake() }
            single<DataBindingComponentsProvider> { fake() }
        }))
        val intent = ArticleActivity.createIntent(app, settings(app), "1006", ArticleSource.Builder.OTHER().build(), listOf("1006"))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<ArticleActivity>
        // setup() takes the activity through create, start, resume and becoming visible.
        val activity = Robolectric.buildActivity(type, intent).setup().get()

        // Logged out: the title and the paywall page of the article's paid type, not the body
        val (texts, paywall) = page(activity) { _, paywall -> paywall != null && shadowOf(paywall).lastLoadedUrl != null }
        assertTrue(texts.toString(), texts.contains("Kaupunginvaltuuston kokous venyi yöhön"))
        // The loaded URL is the failure message. It must carry both the paid type and the article
        // id.
        assertTrue(shadowOf(paywall).lastLoadedUrl, shadowOf(paywall).lastLoadedUrl.contains("/safe/v2/paywall?type=paid&article=1006"))
        assertFalse(texts.toString(), texts.any { it in body })

        // The reader logs in through the paywall page's login form; the login service's redirect ends in the paywall view
        val loginUrl = graph.get<SafeUrlProvider>().getSafeUrl(SafeViewType.DirectLogin).value
        val form = FormBody.Builder().add("username", "testi@example.fi").add("password", "Salasana123")
            .add("redirect_uri", Uri.parse(loginUrl).getQueryParameter("redirect_uri")!!).build()
        // Redirects are not followed, so the Location header can be read from the first response.
        // use() closes that response.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("${graph.server.baseUrl}/safe/kirjaudu").post(form).build()).execute().use { it.header("Location")!! }
        // Robolectric's WebView loads no pages itself, so the client's onPageFinished is called
        // directly with the redirect address.
        shadowOf(paywall).webViewClient.onPageFinished(paywall, redirect)

        // The second value is null once no visible SafeWebView remains on the page.
        val (entitledTexts, noPaywall) = page(activity) { texts, _ -> texts.containsAll(body) }
        assertTrue(entitledTexts.toString(), entitledTexts.containsAll(body))
        assertNull(noPaywall)
    }

    /** Runs the main looper (at most 15 s) until the page on screen meets [done]; gives its texts and paywall view. */
    private fun page(activity: ArticleActivity, done: (List<String>, SafeWebView?) -> Boolean): Pair<List<String>, SafeWebView?> {
        // After 15 000 ms the current state is returned instead of thrown, so the assertions after
        // the call report what was on screen.
        val until = System.currentTimeMillis() + 15_000
        while (true) {
            // idleFor advances the main looper's clock by 50 ms and runs the tasks due in that
            // time. The sleep below gives background threads, such as network callbacks, real time
            // to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The pager and its views are read again on each pass, so views created after an
            // earlier pass are seen.
            val pager = activity.getViewPager(activity.binding)
            val views = shown(pager)
            val texts = views.filterIsInstance<TextView>().map { it.text.toString().trim() }
            val paywall = views.filterIsInstance<SafeWebView>().firstOrNull()
            // done is checked before the deadline, so a page that meets it on the last pass is
            // still returned.
            if (done(texts, paywall) || System.currentTimeMillis() > until) return texts to paywall
            Thread.sleep(20)
        }
    }

    /**
     * Walks depth-first, parents before children. A view that is not VISIBLE drops its whole
     * subtree, so hidden text or paywalls count as absent. Example: a visible layout holding a
     * TextView and a GONE web view yields [layout, textView].
     */
    private fun shown(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
