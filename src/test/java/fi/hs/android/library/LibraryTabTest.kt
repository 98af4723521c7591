package fi.hs.android.library

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.laneContentService.RichieTokenProviderFactory
import fi.hs.android.common.laneContentService.TokenRefresher
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.library.koin.libraryModule
import fi.selbenix.ads.AdManager
import fi.selbenix.common.awaitMain
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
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
import standin.StandInServer

/** The library tab as the app shows it: the book library's podcasts, from the stand-in back-end. */
@RunWith(RobolectricTestRunner::class)
class LibraryTabTest {
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()

    /** Answers the named members; anything else gets null. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty()) ?: when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> null
            }
        } as T

    @After
    fun tearDown() = stopKoin()

    @Test
    fun libraryTabShowsTheBookLibrarysPodcasts() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val safe = fake<Safe>("isLoggedInOrIsAnonymousUser" to { false }, "isLoggedInObservable" to { immutableObservable(false) })
        val dialogs = fake<SafeDialogs>()
        val analytics = fake<Analytics>()
        startKoin {
            androidContext(standInContext())
            modules(libraryModule.module, module {
                single { AdManager.create(app, "test") }
                single { analytics }
                single { safe }
                single { dialogs }
                single { UserEntitlements.create(safe, fake<Settings>(), app) }
                single { RichieTokenProviderFactory(analytics, dialogs, safe, TokenRefresher(Moshi.Builder().build(), fake(), safe, fake(), app)) }
                single<ComponentProvider> { fake() }
                single { UnpersistedSettings() }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val fragment = LibraryFragment.createFragment("Kirjasto", ComponentProvider.LibraryInitialTab.PODCASTS)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The tab counts as a shown library while started
        assertEquals(setOf(fragment), GlobalContext.get().get<UnpersistedSettings>().libraryFragments)
        val list = { fragment.requireView().findViewById<RecyclerView>(fi.selbenix.booklibraryui.R.id.booklibrary_book_list_view) }
        awaitMain(30_000) { (list()?.adapter?.itemCount ?: 0) > 0 }
    }

    /** The app's context, with the app configuration address of wherever the stand-in server came up. */
    @Suppress("DEPRECATION")
    private fun standInContext(): Context = object : ContextWrapper(app) {
        private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == fi.selbenix.common.R.string.richiecommon_appconfig_base_url) "${server.baseUrl}/editions" else super.getString(id)
        }

        override fun getResources() = resources
    }
}
