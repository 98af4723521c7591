/*
 * Runs the library tab under Robolectric against the StandInServer. Each test starts Koin with the
 * app's common and library modules plus its own bindings, which fix the login state. It then adds
 * a LibraryFragment opened on podcasts to a bare AppCompatActivity and waits until the tab's
 * composition list has rows. App rewrites the back-end addresses in string resources so that the
 * modules reach the port the server came up on. Interfaces are faked by `fake`, a reflection proxy
 * that answers the named methods with lambdas and passes every other call to the default fake of
 * that interface.
 */
package fi.hs.android.library

import android.Manifest
import android.app.Application
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.common.UserAgentInterceptor
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.koin.commonModule
import fi.hs.android.common.network.NetworkClient
import fi.hs.android.library.koin.libraryModule
import fi.hs.android.news.fake as defaults
import fi.selbenix.ads.AdManager
import fi.selbenix.booklibraryui.fragments.BookDetailsFragment
import fi.selbenix.common.Guid
import fi.selbenix.common.awaitMain
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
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

/**
 * The library tab as the app's Koin module starts the book library, on the stand-in back-end. Its own sandbox: the
 * book library starts once per process, and BookLibraryTest starts it its own way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryTabTest.App::class, instrumentedPackages = ["fi.hs.android.library"])
class LibraryTabTest {
    /**
     * Started as each test instance is built; the first test asks it afterwards which paths it
     * received.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()

    /** The app's back-end addresses (resources) on the port the stand-in came up on. */
    class App : Application() {
        // Covers the Resources constructor taking assets, metrics and configuration, which the
        // platform marks deprecated.
        @Suppress("DEPRECATION")
        private val standIn by lazy {
            // Built from super.getResources(), not from this class's override, which would reenter
            // this same lazy initializer.
            val resources = super.getResources()
            object : Resources(resources.assets, resources.displayMetrics, resources.configuration) {
                override fun getString(id: Int) = super.getString(id).replace("http://localhost:8480", StandInServer.baseUrl)
            }
        }

        // The wrapper is only built once a base context is attached, since its initializer reads
        // super.getResources(), which delegates to that base.
        override fun getResources(): Resources = if (baseContext == null) super.getResources() else standIn
    }

    /** Answers the named members; anything else with plain defaults. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T {
        // The aliased `fake` from the news package; every call not named in answers goes to this
        // instance.
        val plain = defaults(T::class.java)
        // Matching is by method name only, so overloads share one answer; an answer returning null
        // also falls through to plain because of the elvis. args is null for methods without
        // parameters, hence orEmpty. On duplicate names, toMap keeps the last.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty()) ?: method.invoke(plain, *args.orEmpty())
        } as T
    }

    /**
     * Depth-first in child order; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * startKoin fails while a global context is running, so stopping it here lets each test's
     * podcastsTab start Koin afresh.
     */
    @After
    fun tearDown() = stopKoin()

    /** Opens the podcasts tab with [loggedIn] and [dialogs]; its composition list once it shows. */
    private fun podcastsTab(loggedIn: Boolean, dialogs: SafeDialogs = fake()): RecyclerView {
        // Granted before Koin starts, so any code the modules run finds both permissions already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        startKoin {
            androidContext(app)
            // The inline module comes after the app's two modules and adds the test's bindings
            // beside them.
            modules(commonModule.module, libraryModule.module, module {
                single { Moshi.Builder().build() }
                single<Network> {
                    // The SafeManager fake answers token by calling its second argument, a
                    // callback, with "t" when logged in and null otherwise, so every token lookup
                    // sees the fixed login state.
                    NetworkClient(fake<SafeManager>("token" to { args -> (args[1] as (String?) -> Unit)("t".takeIf { loggedIn }) }), UserAgentInterceptor(app), app.cacheDir, 1_000_000)
                }
                // Both login queries answer with loggedIn; the observable is immutable, so the
                // state never changes within a test.
                single<Safe> { fake("isLoggedInOrIsAnonymousUser" to { loggedIn }, "isLoggedInObservable" to { immutableObservable(loggedIn) }) }
                single<Consents> { fake() }
                single<SafeDialogs> { dialogs }
                single<Analytics> { fake() }
                single<ComponentProvider> { fake() }
                single { AdManager.create(app, "test") }
            })
        }
        // The theme is set before setup() because AppCompat views need an AppCompat theme once the
        // activity is created.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val tab = LibraryFragment.createFragment("Kirjasto", ComponentProvider.LibraryInitialTab.PODCASTS)
        // commitNow attaches the fragment synchronously, so tab.view can be queried by the wait
        // below straight away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        // Assigned inside the wait's condition, so after the wait it holds the last lookup.
        var list: RecyclerView? = null
        // The condition is true only once the composition view exists and has at least one child
        // row.
        awaitMain(30_000) {
            list = tab.view?.findViewById(fi.selbenix.booklibraryui.R.id.booklibraryuiCompositionView)
            (list?.childCount ?: 0) > 0
        }
        // Throws if the wait ended without the view having been found.
        return list!!
    }

    @Test
    fun tabShowsTheLibrarysPodcastsAndGetsItsTokenFromTheSignIn() {
        // The podcasts tab: the library's podcasts composition, one item per podcast series
        val list = podcastsTab(loggedIn = true)
        // The server's data has one podcast series, so the adapter holds one item.
        assertEquals(1, list.adapter!!.itemCount)
        // Searches the texts of every row currently laid out, not only the first.
        assertTrue("Uutispodi" in list.texts())
        // The library's token came from the sign-in service's address in the app's resources
        assertTrue(server.received("/safe/richie-token").isNotEmpty())
    }

    /**
     * Logged out, the library's background token requests (playlists, reading lists ...) ask for no login; an episode's
     * Kuuntele asks once. Native graphics only for a sandbox of its own: the book library starts once a sandbox.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loggedOutTabAsksForLoginOnlyOnListen() {
        // Counts the calls to showLoginRequiredForLibraryDialog made by the logged-out tab.
        var asked = 0
        val list = podcastsTab(loggedIn = false, fake("showLoginRequiredForLibraryDialog" to { asked++ }))
        // A fixed two-second window rather than a condition, giving background token requests time
        // to run; the 3_000 limit is above that 2_000 window.
        val end = System.currentTimeMillis() + 2_000
        awaitMain(3_000) { System.currentTimeMillis() > end }
        assertEquals(0, asked)

        // Walks the context chain through ContextWrapper.baseContext until it reaches the hosting
        // AppCompatActivity; first() throws if the chain ends without one.
        val activity = generateSequence(list.context) { (it as? ContextWrapper)?.baseContext }.first { it is AppCompatActivity } as AppCompatActivity
        // Details for a series id and an episode id that the server answers.
        val details = BookDetailsFragment.createPodcastDetailsFragment(Guid.newGuid("b1a0c3d2-0003-4000-8000-000000000003")!!, Guid.newGuid("e1a0c3d2-0001-4000-8000-000000000101")!!)
        // replace removes the library tab from the content container and puts the details in its
        // place.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, details).commitNow()
        // Waits for the episode's title, so the listen button is clicked on loaded details.
        awaitMain(30_000) { details.requireView().findViewById<TextView>(fi.selbenix.booklibraryui.R.id.bookDetailsTitle).text.toString() == "Jakso 1: Vaalit" }
        details.requireView().findViewById<View>(fi.selbenix.booklibraryui.R.id.bookDetailsListenButton).performClick()
        // Waits for at least one login request, then asserts below that there was exactly one.
        awaitMain(30_000) { asked > 0 }
        assertEquals(1, asked)
    }
}
