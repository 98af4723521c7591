/*
 * Robolectric tests drive the onboarding step fragments and the delayed onboarding activity, and
 * read each step's done observable before and after the user's action. setUp starts Koin with real
 * Settings on the application and with dynamic-proxy fakes for the services the steps use. A fake
 * answers only the members named for it, plus toString, hashCode and equals, and throws
 * UnsupportedOperationException for anything else. Login state comes from the shared loggedIn
 * observable, so a test can change it while a step is on screen. The main looper is idled after
 * each UI action, and tearDown stops Koin so every test starts from a fresh context.
 */
package fi.hs.android.onboarding

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.ConsentClient
import fi.hs.android.common.api.providers.ConsentListener
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.onboarding.fragments.OnboardingLoginStep
import fi.hs.android.onboarding.fragments.OnboardingPersonalizationStep
import fi.hs.android.onboarding.fragments.OnboardingTermsOfUseStep
import info.ljungqvist.yaol.MutableObservableImpl
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The first-use steps the launch flow and the delayed onboarding show: shown while not done, done after their action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingStepsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The fake Safe returns this same instance from isLoggedInObservable, so setting its value is
     * what a shown login step observes; it starts logged out.
     */
    private val loggedIn = mutableObservable(false)

    /** Answers the named members; anything else is unexpected. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty()) ?: when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> if (method.name in answers.toMap()) null else throw UnsupportedOperationException(method.name)
            }
        } as T

    @Before
    fun setUp() {
        // Koin is global, so this startKoin must be matched by stopKoin in tearDown, or the next
        // test's startKoin fails because a context is already running.
        startKoin {
            androidContext(app)
            modules(module {
                // Real settings over the application context, so done flags land in the
                // preferences file that the login test clears.
                single<Settings> { settings(androidContext()) }
                single<Analytics> { fake("sendSectionView" to { Unit }, "sendEvent" to { Unit }) }
                single<TooltipProvider> { fake("pauseDialogs" to { emptySet<Any>() }) }
                // Every getUrl call returns this one URL, whatever its arguments.
                single<UrlUtils> { fake("getUrl" to { FinalUrl("http://localhost:8480/oma-etusivu") }) }
                // No members are named here, so any call on these two other than toString,
                // hashCode or equals throws UnsupportedOperationException.
                single<SafeLoginManager> { fake() }
                single<ComponentProvider> { fake() }
                single<Safe> {
                    // The IAP purchase observable is a new anonymous MutableObservableImpl holding
                    // false, made on each call.
                    fake("isLoggedInObservable" to { loggedIn }, "getIapPurchaseCompletedObservable" to { object : MutableObservableImpl<Boolean>(false) {} })
                }
                // One fixed RemoteConfig whose setting URLs give the personalized front page path
                // and whose orders flag is true; any other member throws.
                single<Observable<RemoteConfig>> {
                    immutableObservable(fake<RemoteConfig>(
                        "getSettingUrls" to { fake<RemoteConfig.SettingUrls>("getPersonalizedFrontPage" to { "/oma-etusivu" }) },
                        "getOrdersEnabled" to { true },
                    ))
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs the tasks already due on the main looper, so work a step posts has finished before the
     * next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches depth-first from this view, in child order, for the first TextView whose text
     * equals the given string; returns null when there is none.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun theDelayedPersonalizationStepShowsUntilItsOkIsTappedAndThenStaysDone() {
        // Precondition: with fresh settings the personalization step isn't done yet.
        assertFalse(OnboardingPersonalizationStep.isDoneObservable(app).value)
        val activity = Robolectric.buildActivity(DelayedOnboardingActivity::class.java).setup().get()
        idle()
        // Not finishing after setup means the step is shown while it isn't done.
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.ok).performClick()
        idle()

        assertTrue(OnboardingPersonalizationStep.isDoneObservable(app).value)
        assertTrue(activity.isFinishing)
        // Done once, the next session's delayed onboarding closes at once
        assertTrue(Robolectric.buildActivity(DelayedOnboardingActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theLoginStepIsDoneWhenSkippedOrAsSoonAsTheUserIsLoggedIn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Puts a new login step fragment into the content view; commitNow makes its views exist
        // before the text search, and idle runs what the fragment posts.
        fun show() {
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, OnboardingLoginStep.fragment()).commitNow()
            idle()
        }

        show()
        assertFalse(OnboardingLoginStep.isDoneObservable(activity).value)
        // the header shows the title alone, not the order button's label
        assertNull(activity.window.decorView.withText(app.getString(R.string.onboarding_login_order_label)))
        // The !! fails the test with a NullPointerException if no view shows the skip label.
        activity.window.decorView.withText(app.getString(R.string.onboarding_login_skip))!!.performClick()
        // Checked without idling, so the skip tap marks the step done within the click itself.
        assertTrue(OnboardingLoginStep.isDoneObservable(activity).value)

        // Clears the default shared preferences file with a synchronous commit; the next check
        // finds the step not done again, so its flag is read from that file.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().clear().commit()
        assertFalse(OnboardingLoginStep.isDoneObservable(activity).value)
        show()
        // Logs in through the shared observable while the fragment is shown; idle lets the change
        // reach the step before the check.
        loggedIn.value = true
        idle()
        assertTrue(OnboardingLoginStep.isDoneObservable(activity).value)
    }

    @Test
    fun theTermsStepAsksForConsentOnceShowsItAfterTheIntroAndIsDoneWhenTheConsentEnds() {
        // Collects each listener handed to checkConsents, so its size shows how often consent was
        // asked.
        val listeners = mutableListOf<ConsentListener>()
        val shown = mutableListOf<View>()
        // Adds a ConsentProvider to the context already started, for this test only; tearDown's
        // stopKoin drops it.
        loadKoinModules(module {
            single<ConsentProvider> {
                // The listener is the second argument; the returned client records each view
                // passed to showView and ignores dispose.
                fake("checkConsents" to { args ->
                    listeners += args[1] as ConsentListener
                    fake<ConsentClient>("showView" to { shown.add(it[0] as View) }, "dispose" to { Unit })
                })
            }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, OnboardingTermsOfUseStep.fragment()).commitNow()
        // single() fails unless checkConsents was called exactly once; the provider then asks the
        // step to show a consent view.
        listeners.single().onShowView(View(activity))
        // The intro (two seconds and a pause after it)
        repeat(60) {
            // Sixty rounds of 100 ms move the looper clock six seconds, well past the intro; each
            // round also lets 10 ms of real time pass, 600 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        // The consent view was shown once, after the intro.
        assertEquals(1, shown.size)
        assertEquals(1, listeners.size)
        // Ending the consent marks the step done at once, without idling.
        listeners.single().onComplete()
        assertTrue(OnboardingTermsOfUseStep.isDoneObservable(activity).value)
    }
}
