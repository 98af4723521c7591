/*
 * Drives the consent activities under the account test app. It finds the answer buttons by their
 * visible text and checks the consents kept afterwards and the analytics events recorded. The test
 * graph is started before each test and stopped after it. choose() waits on the graph twice, first
 * for the button to appear and then for the activity to finish, because the message is shown and
 * closed after the activity's setup returns.
 */
package fi.hs.android.consent

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.safe.AccountTestApp
import fi.hs.android.safe.AccountTestGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The consent message (the CMP stand-in) from the consent screens to the kept consents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class)
class ConsentTest {
    private val graph = AccountTestGraph(RuntimeEnvironment.getApplication() as AccountTestApp)

    @Before
    fun setUp() = graph.start()

    @After
    fun tearDown() = graph.stop()

    /**
     * Searches depth-first and returns the first button in child order whose whole text equals the
     * given text.
     */
    private fun View.button(text: String): Button? = when {
        this is Button && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(text) }
        else -> null
    }

    /** Answers the consent message the screen shows with [choice] and waits until the screen closes. */
    private fun choose(activity: Activity, choice: String) {
        graph.waitUntil { activity.window.decorView.button(choice) != null }
        // The button is looked up again rather than kept from the wait, which only tests that it
        // is there.
        activity.window.decorView.button(choice)!!.performClick()
        graph.waitUntil { activity.isFinishing }
    }

    /**
     * Seven values, in the order listed. spem is read from its observable's current value.
     */
    private val Consents.all get() = listOf(purpose1, sppd, spad, spam, spcx, spma, spemObservable.value)

    @Test
    fun acceptingTheFirstStartMessageGrantsEveryConsent() {
        choose(Robolectric.buildActivity(CheckConsentActivity::class.java).setup().get(), "Hyväksy kaikki")

        val consents = graph.get<Consents>()
        assertEquals(List(7) { true }, consents.all)
        assertTrue((consents as ConsentPreferences).hasBeenRequestedFromUser)
        assertTrue(graph.events.contains(listOf("fenravo cookie consent", "accept all", null, null)))
        // Asked once, the next start doesn't ask again
        assertNull(graph.get<ConsentProvider>().checkConsents(Activity(), graph.fake(), applyThrottling = true, sendAnalytics = false))
    }

    @Test
    fun rejectingInTheEditScreenWithdrawsTheConsents() {
        choose(Robolectric.buildActivity(CheckConsentActivity::class.java).setup().get(), "Hyväksy kaikki")
        // The rejection follows an acceptance, so the test sees all seven consents go from true to
        // false.
        choose(Robolectric.buildActivity(EditConsentActivity::class.java).setup().get(), "Hylkää kaikki")

        assertEquals(List(7) { false }, graph.get<Consents>().all)
        assertTrue(graph.events.contains(listOf("fenravo cookie consent", "denied", null, null)))
    }
}
