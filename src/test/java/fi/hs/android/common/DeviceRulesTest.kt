/*
 * Checks the context extensions that classify the device and its network under Robolectric. Screen
 * size and orientation come from each test's @Config qualifiers. A 360dp-wide upright screen reads
 * as a portrait phone, and one with a smallest width of 600dp lying sideways reads as a landscape
 * tablet. The network test swaps the shadow connectivity manager's active network: first the
 * default, which counts as connected, then a disconnected Wi-Fi network, then none at all.
 */
package fi.hs.android.common

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.fenravo.android.extensions.connectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceRulesTest {

    /**
     * A getter, so each read gets the current test's application.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    fun aNarrowScreenIsAPhoneAndAnUprightOnePortrait() {
        assertEquals(DeviceType.PHONE, context.deviceType)
        assertTrue(context.isPhone())
        assertEquals("portrait", context.getOrientation())
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    fun aScreenAtLeast600dpWideIsATabletAndASidewaysOneLandscape() {
        assertEquals(DeviceType.TABLET, context.deviceType)
        assertTrue(context.isTablet())
        assertEquals("landscape", context.getOrientation())
    }

    @Test
    fun connectedOnlyWhileTheActiveNetworkIsConnected() {
        val connectivityManager = context.connectivityManager
        assertTrue(connectivityManager.isConnected)

        // The network is marked available but is in the DISCONNECTED state, so isConnected has to
        // follow the state, not availability.
        shadowOf(connectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI,
                0,
                true,
                NetworkInfo.State.DISCONNECTED,
            )
        )
        assertFalse(connectivityManager.isConnected)

        // Having no active network at all also counts as not connected.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        assertFalse(connectivityManager.isConnected)
    }
}
