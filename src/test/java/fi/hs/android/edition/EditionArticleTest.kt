/*
 * Starts Koin with the remote config, richie and article modules plus a test module. The test
 * module puts the content and edition databases on the local server, gives fixed build and
 * Firebase values, and gives fakes for services whose answers are not needed. The test then
 * launches the portrait edition article activity for article 1004 of edition 20240614 and waits
 * until the section header has text. It checks the section title, the position counter, the pager
 * page and the article's text. Finally it moves the pager to article 1002 and waits for that
 * article's section header.
 */
package fi.hs.android.edition

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.time.DurationJsonAdapter
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.hs.android.analytics.FirebaseEvents
import fi.hs.android.article.koin.articleModule
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.standInDatabase
import fi.hs.android.database.standInEditionDatabase
import fi.hs.android.dialogs.survey.SurveyManager
import fi.hs.android.edition.article.EditionArticleActivity
import fi.hs.android.edition.article.EditionArticleActivityPortrait
import fi.hs.android.edition.article.EditionArticleViewFragment
import fi.hs.android.news.fake
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import fi.hs.android.remoteconfig.remoteConfigJsonFactories
import fi.hs.android.richiead.koin.richieModule
import fi.selbenix.ads.AdManager
import fi.selbenix.common.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** An edition's article as its teaser opens it, from the stand-in back-end's edition answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditionArticleTest {
    /**
     * The server is started for each test instance.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Collects every TextView's text, depth first, children in index order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * startKoin is global, so it must be stopped after each test, and Firebase instances are
     * cleared before the next test sets them up again.
     */
    @After
    fun tearDown() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun articleOpensInItsSectionAndSwipesToTheNext() {
        // Permissions are granted before anything loads over the network.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        startKoin {
            androidContext(app)
            modules(remoteConfigModule.module, richieModule.module, articleModule.module, module {
                // Moshi gets the remote config factories plus the string and duration adapters.
                single { Moshi.Builder().apply { remoteConfigJsonFactories.forEach { add(it) } }.add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build() }
                // A release build type with fixed ids.
                single<BuildConfigProvider> {
                    object : BuildConfigProvider {
                        override val buildType = BuildConfigProvider.BuildType.RELEASE
                        override val appCenterAppId = ""
                        override val googleAppId = "1:000000000000:android:0000000000000000"
                    }
                }
                // Fixed user properties; persist does nothing.
                single<FirebaseUserProperties> {
                    object : FirebaseUserProperties {
                        override fun persist() = Unit
                        override fun get() = mapOf("platformVersion" to "34", "backendType" to "prod")
                    }
                }
                // Both databases use the same server.
                single<EditionDatabase> { standInEditionDatabase(server) }
                single { standInDatabase(server) }
                single<Settings> { settings(androidContext()) }
                single { UnpersistedSettings() }
                // The two get() calls are resolved by their parameter types from the singles in
                // these modules.
                single { UserEntitlements.create(get(), get(), androidContext()) }
                single { AdManager.create(app, "test") }
                // FirebaseEvents receives the Koin scope it is defined in.
                single { FirebaseEvents(this) }
                single<DataBindingComponentsProvider> { fake() }
                // Services whose answers don't matter here
                single<Analytics> { fake() }
                single<AdFactoryProvider> { fake() }
                single<ComponentProvider> { fake() }
                single<TooltipProvider> { fake() }
                single<NotificationTracker> { fake() }
                single<SurveyManager> { fake() }
                single<SafeLoginManager> { fake() }
                single<Safe> { fake() }
                single<SafeManager> { fake() }
                single<SavedArticlesService> { fake() }
                single<DialogProvider> { fake() }
                single<SegmentProvider> { fake() }
                single<UrlUtils> { fake() }
                single<Consents> { fake() }
                single<SafeUrlProvider> { fake() }
                single<UserTagsService> { fake() }
            })
        }
        // Launch intent for article "1004" of edition 20240614, opened as a magazine source.
        val intent = EditionArticleActivity.getActivityLaunchIntent(app, settings(app), EditionId("20240614"), "1004", ArticleSource.Builder.MAGAZINE.build())
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(EditionArticleActivityPortrait::class.java, intent).setup().get()
        val pager = activity.binding.content.pager
        // Waits, with a limit of 15_000, until the section header has text.
        awaitMain(15_000) { activity.binding.content.sectionHeader.text.isNotEmpty() }

        // The second of Kotimaa's two articles (the pager leaves out ad pages without an ad), its parts on the page
        val adapter = activity.viewPagerAdapter!!
        // Article 1004 is in Kotimaa and is the second of its two articles there.
        assertEquals("Kotimaa", activity.binding.editionActivityLeftTitle.title.text.toString())
        assertEquals("2 / 2", activity.binding.content.sectionHeader.text.toString())
        // The pager must open on the page that belongs to article 1004.
        assertEquals(adapter.getPositionOfPage(ArticleId("1004")), pager.currentItem)
        // Empty when the current fragment is not an article fragment or has no view yet.
        fun shownTexts() = (adapter.currentFragmentObservable.value as? EditionArticleViewFragment)?.view?.texts().orEmpty()
        // Waits for the article body's opening text to appear.
        awaitMain(15_000) { shownTexts().any { it.startsWith("Meteorologin mukaan korkeapaine") } }
        // The article's title must be among the shown texts; the message lists them all.
        assertTrue(shownTexts().toString(), "Juhannuksen sää lupaa lämmintä etelään" in shownTexts())

        // Moving the pager to article 1002 should switch the header to that article's section.
        pager.currentItem = adapter.getPositionOfPage(ArticleId("1002"))
        // The next article is the only one of Maailma (the header is set on the main thread's next turn)
        awaitMain { activity.binding.editionActivityLeftTitle.title.text.toString() == "Maailma" && activity.binding.content.sectionHeader.text.toString() == "1 / 1" }
    }
}
