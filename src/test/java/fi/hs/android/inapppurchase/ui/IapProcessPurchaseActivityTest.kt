/*
 * Runs the purchase-processing activity on a Koin graph of reflective proxies. SafeManager records
 * each token it is asked to finalize and answers the callback with the current backEndAccepts
 * flag. Analytics records each event's second argument. The test flips backEndAccepts between the
 * first attempt and the retry click, which moves the activity from the error fragment to the
 * success fragment.
 */
package fi.hs.android.inapppurchase.ui

import android.app.Application
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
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

/** Finishing a purchase with the account back-end: a failure offers a retry, a success says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IapProcessPurchaseActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val finalized = mutableListOf<String?>()
    private val events = mutableListOf<String>()
    /**
     * Read each time finalization is called, so changing it between attempts changes the next
     * answer only.
     */
    private var backEndAccepts = false

    /**
     * The answer gets the method name and its arguments, with null arguments turned into an empty
     * array; by default every method answers null.
     */
    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(module {
                single<Settings> { settings(app) }
                // Only isLoggedIn answers true; every other Safe method gives null.
                single<Safe> { proxy { name, _ -> if (name == "isLoggedIn") true else null } }
                single<SafeLoginManager> { proxy() }
                // Records the second argument of each sendEvent, the value the test compares with
                // the expected event names.
                single<Analytics> { proxy { name, args -> if (name == "sendEvent") events += "${args[1]}"; null } }
                single<SafeManager> {
                    proxy { name, args ->
                        if (name == "finalizeInAppSubscriptionPurchase") {
                            // Each finalization records its token before the callback runs.
                            finalized += args[0] as String?
                            @Suppress("UNCHECKED_CAST")
                            (args[1] as (Boolean, String?) -> Unit)(backEndAccepts, if (backEndAccepts) null else "refused")
                        }
                        null
                    }
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRefusedPurchaseIsRetriedUntilTheBackEndAcceptsIt() {
        val intent = IapProcessPurchaseActivity.createIntent(app, "token-1", settings(app))
        val activity = Robolectric.buildActivity(IapProcessPurchaseActivity::class.java, intent).setup().get()
        // Runs the posted work so the first, refused finalization has answered before the fragment
        // is checked.
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.iapRoot) is IapProcessPurchaseErrorFrag)

        backEndAccepts = true
        // The retry button belongs to the error fragment's view, so this click is the second
        // attempt.
        activity.findViewById<android.view.View>(R.id.retryButton).performClick()
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.iapRoot) is IapProcessPurchaseSuccessFrag)
        // Both attempts sent the same token from the intent.
        assertEquals(listOf("token-1", "token-1"), finalized)
        assertEquals(listOf("subscription failed", "subscription successful"), events)
    }
}
