/*
 * Tests FenravoKit under Robolectric. One test covers init, which reports completion through a
 * callback, and the forwarding of the IAB consent string from the default shared preferences only
 * while IAB consent is in use. The other checks that connectivity broadcasts reach the network
 * listeners until the task root activity is destroyed. setUp nulls the kit's static lifecycle
 * callbacks and network receiver so that each init registers them afresh.
 */
package fi.fenravo.kit.sanomakit_base

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FenravoKitTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects listener calls in the order they arrive, for comparison with the expected lists.
     */
    private val seen = mutableListOf<String>()

    @Before
    fun setUp() {
        FenravoKit.activityLifecycleCallbacks = null
        FenravoKit.networkConnectionChangeReceiver = null
    }

    private fun initKit(): FenravoKit {
        var initialized = false
        // The completion callback may be posted to the main thread, so the loop idles the main
        // looper for up to five seconds until it has run.
        FenravoKit.init(app) { initialized = true }
        val end = System.currentTimeMillis() + 5000
        while (!initialized && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(initialized)
        return FenravoKit.getInstance()
    }

    @Test
    fun initStartsTheKitAndTheIabConsentStringIsPassedOnOnlyWhenInUse() {
        val kit = initKit()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // commit writes synchronously, so the kit can read the consent string as soon as consent
        // use is switched on.
        prefs.edit().putBoolean("IABConsent_CMPPresent", true).putString("IABConsent_ConsentString", "CO-1").commit()
        assertTrue(kit.registerConsentChangedListener(object : OnConsentChangedListener {
            override fun onConsentUseChanged(hasConsentToUseData: Boolean) { seen += "use $hasConsentToUseData" }
            override fun onConsentStringChanged(newIabConsentString: String) { seen += "string $newIabConsentString" }
        }))

        kit.useIABConsent(false)
        // While IAB consent is not in use, the kit reports an empty string even though "CO-1" is
        // stored.
        assertEquals("", kit.latestIABConsentString)
        kit.useIABConsent(true)
        assertEquals("CO-1", kit.latestIABConsentString)
        prefs.edit().putString("IABConsent_ConsentString", "CO-2").commit()
        // Only consent use turning on and the later write of "CO-2" reach the listener, in that
        // order.
        assertEquals(listOf("use true", "string CO-2"), seen)
    }

    @Test
    fun connectivityChangesReachTheNetworkListenersWhileTheTaskRootLives() {
        val kit = initKit()
        // The listener receives the connection state, which is true here.
        kit.networkChangeListeners = mutableListOf(SKNetworkChangeListener { seen += "connected $it" })
        val activity = Robolectric.buildActivity(Activity::class.java).create()

        // The activity is created only, which is enough for it to count as the task root that
        // keeps the receiver registered.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("connected true"), seen)

        activity.destroy()
        // After the root is destroyed, the broadcast no longer reaches the listener, and the
        // static lifecycle callbacks are cleared.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, seen.size)
        assertFalse(FenravoKit.activityLifecycleCallbacks != null)
    }
}
