/*
 * A Robolectric test opens the personal interests screen, picks two interests in its list and taps
 * the ready button, then checks the saved settings, the last analytics event and the login offer.
 * setUp starts Koin with real Settings, a tooltip provider that shows nothing, and proxy fakes
 * that record sendEvent and showOrderOptions calls into events and loginOffers. The
 * SegmentProvider fake builds the real intro card and selection segments, so the list holds real
 * rows. tearDown stops Koin so each test gets a fresh context.
 */
package fi.hs.android.personal

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.personal.interest.PersonalInterestsActivity
import fi.hs.android.personal.interest.PersonalInterestsItemView
import fi.hs.android.personal.interest.segments.PersonalInterestsIntroCardSegment
import fi.hs.android.personal.interest.segments.PersonalInterestsSelectionSegment
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Picking personal interests: the choice is kept in the settings when the user is ready. */
@RunWith(RobolectricTestRunner::class)
class PersonalInterestsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The first three arguments of each sendEvent call, in call order.
     */
    private val events = mutableListOf<List<Any?>>()
    /**
     * The second argument of each showOrderOptions call, cast to Int.
     */
    private val loginOffers = mutableListOf<Int>()

    /**
     * Unanswered void members and getUserProfile return null instead of throwing; any other
     * unanswered member throws UnsupportedOperationException.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty()) ?: when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> if (method.returnType == Void.TYPE || method.name == "getUserProfile") null
                        else throw UnsupportedOperationException(method.name)
            }
        } as T

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(module {
                single<Settings> { settings(androidContext()) }
                single<TooltipProvider> {
                    object : TooltipProvider {
                        override fun pauseDialogs(): Set<Tooltip> = emptySet()
                        /**
                         * showTooltip reports false for every tooltip, so none is shown.
                         */
                        override fun showTooltip(activity: Activity, tooltip: Tooltip, alignWithView: View) = false
                    }
                }
                single<Analytics> { fake("sendEvent" to { args -> events += args.take(3); Unit }) }
                // With no answers, void calls and getUserProfile give null and anything else
                // throws.
                single<Safe> { fake() }
                single<SafeLoginManager> { fake("showOrderOptions" to { args -> loginOffers += args[1] as Int; Unit }) }
                // As SegmentProviderModule makes them
                single<SegmentProvider> {
                    val settings = get<Settings>()
                    // The selection segment reads personalInterestsTags each time it is created,
                    // so it starts from the saved choice.
                    fake("createPersonalInterestsIntroCardSegment" to { PersonalInterestsIntroCardSegment() },
                        "createPersonalInterestsSelectionSegment" to { PersonalInterestsSelectionSegment(settings.personalInterestsTags) })
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theChosenInterestsAreKeptWhenReady() {
        val activity = Robolectric.buildActivity(PersonalInterestsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Exact 1080 by 20000 bounds lay out every row, so findViewWithTag reaches items far down
        // the list that a RecyclerView wouldn't create off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)

        val ready = activity.findViewById<View>(R.id.readyButton)
        // With nothing picked, the ready button stays disabled.
        assertFalse(ready.isEnabled)
        // Ruoka and Tiede
        listOf("2000001955988", "2000001955235").forEach {
            // Each item view is tagged with its interest tag, and tapping its image picks it.
            list.findViewWithTag<PersonalInterestsItemView>(it).findViewById<View>(R.id.interestItemImage).performClick()
        }
        // Idle so the selection change reaches the ready button before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ready.isEnabled)
        ready.performClick()

        // Reads the kept choice through a Settings built on the application, in the same way as
        // the Koin one.
        val kept = settings(app)
        assertTrue(kept.isPersonalInterestsDone)
        // Exactly the two picked tags; the set ignores order.
        assertEquals(setOf("2000001955988", "2000001955235"), kept.personalInterestsTags)
        // The last sendEvent call carried these three arguments.
        assertEquals(listOf("topic-follow-bubbles", "activate-start", "ok"), events.last())
        // Not logged in: the login and order options are offered, then the screen closes
        assertEquals(listOf(1335), loginOffers)
        assertTrue(activity.isFinishing)
    }
}
