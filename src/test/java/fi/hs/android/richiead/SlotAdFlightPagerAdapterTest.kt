/*
 * Checks that SlotAdFlightPagerAdapter, given an AdId page between two plain pages, answers a
 * DummyFragment for the ad position, lets the AdManager ask a TestServer that answers 404 under
 * /slots/, and then removes that page. The anonymous subclass records each index getAdFragment is
 * called for, so an empty list proves no ad fragment was made. Afterwards the cache holds nothing
 * at index 1, the count falls from three to two and "b" moves to position 1.
 */
package fi.hs.android.richiead

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fi.hs.android.common.api.AdId
import fi.selbenix.ads.AdManager
import fi.selbenix.ads.LocalAppdataNetworking
import fi.selbenix.common.TestServer
import fi.selbenix.common.awaitMain
import fi.selbenix.common.respond
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SlotAdFlightPagerAdapterTest {
    @Test
    fun slotWithoutAnAdAsksTheAdManagerAndDropsThePage() = TestServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Every slot request gets 404, so the manager finds no ad for the slot.
        server.handle("/slots/") { it.respond(404) }
        val adManager = AdManager(app, "testapp", Files.createTempDirectory("ads").toFile(),
            LocalAppdataNetworking(app, server), false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adCache = RichieAdCacheViewModel()
        val adFragments = mutableListOf<Int>()
        val adapter = object : SlotAdFlightPagerAdapter<Any>(
            activity.supportFragmentManager, adManager, adCache, listOf("a", AdId("article"), "b")
        ) {
            override fun getFragment(page: Any) = Fragment()
            override fun getAdFragment(pageIndex: Int) = RichieAdFragment.createFragment(pageIndex).also { adFragments += pageIndex }
        }

        assertTrue(adapter.getItem(1) is DummyFragment)
        // Asked for the slot, the manager starts its slot ads by fetching the slot ad selector.
        awaitMain { server.requests.isNotEmpty() }
        // Runs the tasks queued on the main looper, so the manager's handling of the answer
        // finishes before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Int>(), adFragments)
        assertNull(adCache[1])
        assertEquals(2, adapter.count)
        assertEquals("b", adapter.getPageOnPosition(1))
    }
}
