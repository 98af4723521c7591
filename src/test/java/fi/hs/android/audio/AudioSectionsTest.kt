/*
 * Starts Koin with the remote config and audio service modules plus providers built in the test.
 * It opens the activity that AudioSectionsActivity.createIntent targets, lays out its RecyclerView
 * and checks the first text of each row. A click on one section row must start AudioService with
 * extras that include that section's id and the KILL_SECTIONS_ACTIVITY string. Most collaborators
 * come from proxy(), which answers hashCode, equals and toString itself and passes every other
 * call to a lambda by method name and arguments. SegmentProvider builds a real SectionsSegment
 * from the other definitions.
 */
package fi.hs.android.audio

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.time.DurationJsonAdapter
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.hs.android.audio.sections.AudioSectionsActivity
import fi.hs.android.audio.sections.SectionsSegment
import fi.hs.android.audioservice.AudioService
import fi.hs.android.audioservice.koin.audioServiceModule
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import fi.hs.android.remoteconfig.remoteConfigJsonFactories
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.api.providers.TooltipProvider
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The "listen" screen: the sections the remote config lists, and a tap on one starting the audio service on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioSectionsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The remote config factories plus the String and Duration adapters, so the remote config
        // JSON can be parsed.
        val moshi = Moshi.Builder().apply { remoteConfigJsonFactories.forEach { add(it) } }
            .add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build()
        startKoin {
            androidContext(app)
            modules(remoteConfigModule.module, audioServiceModule.module, module {
                // Every Analytics call returns null. A method declared to return a primitive would
                // throw on that null.
                single<Analytics> { proxy { _, _ -> null } }
                single<BuildConfigProvider> { object : BuildConfigProvider {
                    override val buildType = BuildConfigProvider.BuildType.RELEASE
                    override val appCenterAppId = ""
                    override val googleAppId = "1:000000000000:android:0000000000000000"
                } }
                single<FirebaseUserProperties> { object : FirebaseUserProperties {
                    override fun persist() = Unit
                    /**
                     * Fixed user properties, and persist() does nothing.
                     */
                    override fun get() = mapOf("platformVersion" to "34", "backendType" to "prod")
                } }
                single { moshi }
                single<Settings> { settings(androidContext()) }
                single { UnpersistedSettings() }
                single<TooltipProvider> { object : TooltipProvider {
                    override fun pauseDialogs(): Set<Tooltip> = emptySet()
                    override fun showTooltip(activity: Activity, tooltip: Tooltip, alignWithView: View) = false
                } }
                // The app's component provider makes the audio service's play intents
                single<ComponentProvider> { proxy { name, args ->
                    when (name) {
                        "createAudioPageTtsPlayIntent" -> AudioService.createPageTtsPlayIntent(args[0] as Context, args[1] as String,
                            args[2] as String, args[3] as String?, null, args[5] as String?)
                        "createAudioEditionTtsPlayIntent" -> AudioService.createEditionTtsPlayIntent(args[0] as Context,
                            args[1] as EditionId?, args[2] as String, args[3] as String?, null, args[5] as String?)
                        else -> Intent()
                    }
                } }
                // The app's segment provider makes the sections segment this way
                single<SegmentProvider> { proxy { name, args ->
                    if (name != "createAudioSectionsSegment") error("not used here: $name")
                    // The four get() calls resolve by SectionsSegment's parameter types from this
                    // Koin context. The saved-articles proxy gives an observable of the empty set
                    // for getStateObservable and the empty set for any other call. args[0] is the
                    // Boolean passed to createAudioSectionsSegment.
                    SectionsSegment(get(), get(), get(), get(), proxy<SavedArticlesService> { member, _ ->
                        if (member == "getStateObservable") immutableObservable(emptySet<String>()) else emptySet<String>()
                    }, proxy<UrlUtils> { _, _ -> null }, UserEntitlements.create(proxy<Safe> { _, _ -> null }, get(), app), app,
                        args[0] as Boolean)
                } }
            })
        }
    }

    /**
     * Clears FirebaseApp instances as well as Koin, so the next test can initialize Firebase
     * again.
     */
    @After
    fun tearDown() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun sectionsAreListedAndATapPlaysOne() {
        val intent = AudioSectionsActivity.createIntent(app, settings(app), true)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Three passes of idle, measure and layout at 1080×4000. Loading posts work to the main
        // looper, and a RecyclerView creates child rows only during layout, so rows can appear
        // only after a later pass.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        // Only rows laid out within the 4000 px height exist as children.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Each row's first non-empty text in depth-first order. Rows with no text are dropped.
        val titles = rows.mapNotNull { texts(it).firstOrNull() }
        assertEquals(listOf("Valitse kuunneltava", "Etusivu", "Uusimmat", "Tallennetut", "Näköislehti"), titles)

        // A tap on a section asks the audio service to read that page, and to close this screen once it plays
        val row = rows.first { texts(it).firstOrNull() == "Uusimmat" } as ViewGroup
        // The click goes to the row's first child, not to the row itself.
        row.getChildAt(0).performClick()
        // Takes the oldest service start Robolectric recorded. It is null when nothing started,
        // and the next line then fails.
        val started = shadowOf(app).nextStartedService
        assertEquals(AudioService::class.java.name, started.component?.className)
        // Only extra values are compared, not keys, so the check holds whatever the keys are
        // called.
        val extras = started.extras!!.keySet().map { started.extras!!.get(it) }
        assertTrue(extras.toString(), extras.containsAll(listOf("uusimmat", "fi.hs.android.audio.sections.KILL_SECTIONS_ACTIVITY")))
    }

    /**
     * Walks depth-first, collecting TextView texts only. It ignores visibility and drops empty
     * strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Uses T's class loader. args is null for methods without parameters and becomes an empty
     * list. Answering the Object methods here lets a proxy be compared, hashed and printed without
     * reaching answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args?.toList() ?: emptyList())
            }
        } as T
}
