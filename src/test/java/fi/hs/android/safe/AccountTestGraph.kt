/*
 * Builds the Koin graph the account tests run against: the remote config, safe and consent modules
 * plus a test module of fixed or proxy-made bindings, all pointed at a StandInServer.
 * AccountTestApp redirects getString for chosen ids, so the back-end address resources resolve to
 * the server's base URL. start() fills that map, resets the server state and the shared refresh
 * tokens, and only then starts Koin. get() resolves from the global Koin context, so it works only
 * between start() and stop(). waitUntil drives the main looper while background work completes,
 * and fake() makes interface bindings that record or ignore calls.
 */
package fi.hs.android.safe

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.time.DurationJsonAdapter
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.common.UserAgentInterceptor
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.network.urlUtils
import fi.hs.android.common.settings
import fi.hs.android.consent.koin.consentModule
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import fi.hs.android.remoteconfig.remoteConfigJsonFactories
import fi.hs.android.safe.koin.safeModule
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.safeRefreshTokens

/** The app with its back-end addresses at the port the stand-in got. */
class AccountTestApp : Application() {
    /**
     * Maps resource ids to strings; while the map is empty, getResources returns the real
     * resources untouched.
     */
    var strings: Map<Int, String> = emptyMap()
    private val pointed by lazy {
        val real = super.getResources()
        @Suppress("DEPRECATION")
        object : Resources(real.assets, real.displayMetrics, real.configuration) {
            // Only getString(Int) is redirected; an id missing from the map falls back to the real
            // string.
            override fun getString(id: Int): String = strings[id] ?: super.getString(id)
        }
    }

    override fun getResources(): Resources = if (strings.isEmpty()) super.getResources() else pointed
}

/**
 * The safe and consent modules as the app's Koin graph joins them, over the stand-in back-end, with
 * the parts of other modules they take (analytics records its events).
 */
class AccountTestGraph(private val app: AccountTestApp) {
    val server: StandInServer = StandInServer.start()
    val events = CopyOnWriteArrayList<List<Any?>>()

    fun start() {
        // Clears what a previous test left on the server and in the shared token set before the
        // graph is rebuilt.
        server.reset()
        safeRefreshTokens.clear()
        // What Facebook's init provider does at app start (Robolectric starts no providers)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(app)
        // Maps each of the four back-end address strings to the server's base URL, so whichever
        // one the code reads, requests reach the server.
        app.strings = listOf(R.string.backend_boa_dev, R.string.backend_boa_test, R.string.backend_boa_qa, R.string.backend_boa_prod)
            .associateWith { server.baseUrl }
        System.setProperty("sourcepoint.standin.server", "${server.baseUrl}/cmp")
        // Koin is started after the strings and the system property are set, so bindings that read
        // them when created see the server's addresses.
        startKoin {
            androidContext(app)
            modules(remoteConfigModule.module, safeModule.module, consentModule.module, module {
                // Each sendEvent call is stored with its full argument list, so tests can compare
                // whole events.
                single<Analytics> { fake { name, args -> if (name == "sendEvent") events += args.toList() } }
                single<BuildConfigProvider> {
                    object : BuildConfigProvider {
                        override val buildType = BuildConfigProvider.BuildType.RELEASE
                        override val appCenterAppId = ""
                        override val googleAppId = "1:000000000000:android:0000000000000000"
                    }
                }
                single<FirebaseUserProperties> {
                    object : FirebaseUserProperties {
                        override fun persist() = Unit
                        override fun get() = mapOf("platformVersion" to "34", "backendType" to "prod")
                    }
                }
                single {
                    Moshi.Builder().apply { remoteConfigJsonFactories.forEach { add(it) } }
                        .add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build()
                }
                single<Settings> { settings(app) }
                single { UnpersistedSettings() }
                single<UrlUtils> { urlUtils(app, get(), get(), get()) }
                single { UserAgentInterceptor(app) }
                single<LaneContentService> { fake() }
                single<ComponentProvider> { fake() }
                single<DialogProvider> { fake() }
                single<TooltipProvider> { fake() }
            })
        }
    }

    fun stop() {
        stopKoin()
        // Clears the Firebase instances created under this graph, so the next start() begins
        // without them.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * GlobalContext.get() throws while Koin is not started, so this serves only between start()
     * and stop().
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Runs the main looper until [done], for at most ten seconds. */
    fun waitUntil(done: () -> Boolean) {
        // The deadline is checked before each pass, so a condition still false after ten seconds
        // fails with IllegalStateException "timed out". A condition that is already true returns
        // without idling.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** An implementation of [T] that tells [onCall] its calls and answers empty values. */
    inline fun <reified T> fake(crossinline onCall: (String, Array<Any?>) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            onCall(method.name, args ?: emptyArray())
            // Proxy passes null args for methods without parameters, hence the emptyArray above.
            // It also unboxes primitive returns, so Boolean methods answer false instead of null,
            // and Set or List returns get empty collections.
            when (method.returnType) {
                Set::class.java -> emptySet<Any>()
                List::class.java -> emptyList<Any>()
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T
}
