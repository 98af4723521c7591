/*
 * Runs the slot ad flow end to end under Robolectric. A local server serves a JavaScript ad
 * selector and zipped ad packages, AdManager downloads them through LocalAppdataNetworking, and
 * ShadowDuktape runs the selector on Rhino. One test checks which ad a slot gets and what is left
 * on disk. The other checks that SwiperViewController inserts ads around pages once the reader
 * turns past the first page.
 */
package fi.selbenix.ads

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import fi.selbenix.common.TestServer
import fi.selbenix.common.awaitMain
import fi.selbenix.common.respond
import fi.selbenix.swiper.Swiper
import fi.selbenix.swiper.SwiperViewController
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDuktape::class])
class SlotAdsTest {
    /**
     * Each test instance gets its own server, which tearDown closes.
     */
    private val server = TestServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every /ads/ path returns this same package, so a1's declared byteSize matches it and a2's
     * byteSize of 1 does not.
     */
    private val adPackage = zip("index.html" to "<html><body>Mainos</body></html>")

    /**
     * The ads back-end's selector: ads by slot; of the enabled (downloaded) ads, the one shown
     * least often wins.
     */
    private val selector = """
        var adSelector = (function () {
          var ads = [
            {id: "a1", url: "${server.url("/ads/a1.zip")}", byteSize: ${adPackage.size}, slots: ["issue"]},
            {id: "a2", url: "${server.url("/ads/a2.zip")}", byteSize: 1, slots: ["issue"]}
          ];
          var enabled = {};
          var state = {shown: {}};
          var instance = {
            setState: function (s) { state = JSON.parse(s); },
            enableAd: function (id) { enabled[id] = true; },
            getAdList: function () { return ads.map(function (a) { return {id: a.id, url: a.url, byteSize: a.byteSize}; }); },
            getAd: function (q) {
              var best = null;
              ads.forEach(function (a) {
                if (enabled[a.id] && a.slots.indexOf(q.slotName) >= 0 &&
                    (best === null || (state.shown[a.id] || 0) < (state.shown[best.id] || 0))) best = a;
              });
              return best === null ? null : {id: best.id, currentState: JSON.stringify(state)};
            },
            didShowAdForSlot: function (id, slot) { state.shown[id] = (state.shown[id] || 0) + 1; },
            didNotShowAdForSlot: function (id, slot) {},
            getState: function () { return state; }
          };
          return {getInstance: function () { return instance; }};
        })();
    """.trimIndent()

    init {
        // Handlers are registered here, after selector and adPackage have been built; the /ads/
        // handler answers both a1.zip and a2.zip.
        server.handle("/slots/v2/android/testapp/adselector.js") { it.respond(200, selector.toByteArray()) }
        server.handle("/ads/") { it.respond(200, adPackage) }
        // Grants the two network permissions to the application before any AdManager is built.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun tearDown() = server.close()

    /**
     * Entries are written as text bytes. The bytes are taken only after use has closed the stream,
     * because closing writes the zip's central directory; read earlier, the archive would be
     * incomplete.
     */
    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            entries.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
            }
        }
        return bytes.toByteArray()
    }

    /** An ad manager whose slot ads have been fetched from the local server. */
    private fun adManagerWithSlotAds(): AdManager {
        // A fresh temporary directory for each manager, so no ads or selector state carry over
        // between tests.
        val baseDir = File(Files.createTempDirectory("ads").toFile(), "RichieAds-testapp")
        val adManager = AdManager(app, "testapp", baseDir, LocalAppdataNetworking(app, server), false)
        var downloaded = false
        // The listener is added before setUsesSlotAds, so the completion callback is in place
        // whatever that call sets off.
        adManager.addSlotListener(object : AdManager.SlotListener {
            override fun onAdAvailable(adFlightAd: SlotAdFlight?, slotAdLocId: String?) {}
            override fun onAllAdsDownloaded() {
                downloaded = true
            }
        })
        adManager.setUsesSlotAds()
        // Polls until the listener has set the flag.
        awaitMain { downloaded }
        return adManager
    }

    @Test
    fun loadsSlotAdsAndChoosesAnAdForTheSlot() {
        val adManager = adManagerWithSlotAds()
        // The selector's getAd returns the enabled ad in the slot that has been shown least often;
        // only a1 is enabled, so it wins whatever the counts.
        val flight = adManager.nextFlightForSlot("issue")!!

        // a2's package is not the size the selector gave, so it is never enabled.
        assertEquals("a1", flight.ad.identifier)
        assertEquals("issue", flight.slotName)
        // The package has been unpacked: its index.html sits in the ad's directory.
        assertTrue(File(flight.ad.dir, "index.html").isFile)
        assertTrue(adManager.hasLoadedAd("a1", flight.ad.containerDir))
        assertFalse(adManager.hasLoadedAd("a2", flight.ad.containerDir))
        // No listed ad has a slot named "other", so getAd finds none and no flight is returned.
        assertNull(adManager.nextFlightForSlot("other"))
        // The selector script is fetched once, not once per ad or per slot query.
        assertEquals(1, server.requests.count { it == "GET /slots/v2/android/testapp/adselector.js" })
    }

    @Test
    fun swiperShowsSlotAdsBesideThePageAfterTheFirstOne() {
        // The pager pages only in a window; the activity is resumed before the ad manager listens.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adManager = adManagerWithSlotAds()
        val appeared = mutableListOf<Int>()
        val pages = object : Swiper.DataSource {
            override fun getPageCount() = 4
            override fun getContentForPage(pageIndex: Int, context: android.content.Context) = View(context)
            override fun onDidRemovePage(content: View?, pageIndex: Int) {}
            override fun setListener(listener: Swiper.DataSource.Listener?) {}
        }
        val delegate = object : Swiper.Delegate {
            override fun onPageDidAppear(pageIndex: Int) { appeared += pageIndex }
            override fun onPageDidDisappear(pageIndex: Int) {}
            override fun onPan(currentPage: Float, fromIndex: Int, toIndex: Int) {}
        }
        val controller = SwiperViewController(activity, pages, delegate)
        controller.configureSlotAds(adManager, "issue")
        val view = controller.swiperView
        activity.setContentView(view)
        // Runs pending main-thread work, including layout, so page 0 appears before the page turn.
        shadowOf(Looper.getMainLooper()).idle()

        // The first page shows no ad; turning to page 1 puts an ad before and after it.
        assertEquals(4, view.pageCount)
        // Jumps to content page 1 without animation.
        controller.swiper.setCurrentPageIndex(1, false)
        // Only content pages reach the delegate; the ads inserted around page 1 are not in the
        // list.
        assertEquals(listOf(0, 1), appeared)
        // After the turn the view holds page 0, ad, page 1, ad, page 2 and page 3, six in all.
        // Page 1 is at view index 2, while the swiper, which counts only content pages, still
        // reports 1.
        assertEquals(6, view.pageCount)
        assertEquals(2, view.currentPageIndex)
        assertEquals(1, controller.swiper.currentPageIndex)
    }
}
