/*
 * Tests GLManager's audience-tags request against a MockWebServer. setUp clears the static
 * preference holders and the singleton and points the service URL at the mock server. requestTags
 * initialises the manager, sets `events` as its callback and asks for tags. `events` keeps the
 * latest tags or error, and waitFor drives the main looper until a condition holds.
 */
package io.garleren.sdk.engine

import android.content.Context
import android.os.Looper
import io.garleren.sdk.utils.GLSharedPreferences
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GLManagerTest {
    private val server = MockWebServer()
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Each callback overwrites the previous value, so only the last tags or error are kept.
     */
    private val events = object : GLEvent {
        var tags: HashMap<String, ArrayList<String>>? = null
        var error: Pair<Int, String?>? = null
        override fun garlerenTagsUpdated(tags: HashMap<String, ArrayList<String>>) {
            this.tags = tags
        }

        override fun tagsUpdateError(code: Int, message: String?) {
            error = code to message
        }
    }

    @Before
    fun setUp() {
        // These statics outlive a single test in the same JVM, so each one is reset to start
        // without cached preferences, instance or caching switch.
        GLSharedPreferences.sharedPref = null
        GLSharedPreferences.sharedPrefUrls = null
        GLManager.instance = null
        GLManager.disableCaching = false
        // With this base URL the tags request goes to /gl/audience/.
        GLSharedPreferences.saveServiceURL(app, server.url("/gl").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun requestTags(): GLManager = GLManager.getInstance().apply {
        // "token-1" comes back as the API_TOKEN header and "track-1" as advertId in the body.
        init(app, "token-1", true, 90, "track-1")
        setGarlerenTagsCallback(events)
        getGarlerenTags()
    }

    /**
     * Idles Robolectric's main looper between checks so that work posted to it can reach `events`.
     * After 5 s it returns quietly and leaves the assertions to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun tagsRequestPostsDeviceDataAndDeliversAndCachesTheMapping() {
        server.enqueue(MockResponse().setBody("""{"mapping":{"kvage":["age=30","age=31"]}}"""))
        val manager = requestTags()

        // takeRequest returns null on timeout, so !! fails the test if no request arrived.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/gl/audience/", request.path)
        assertEquals("token-1", request.getHeader("API_TOKEN"))
        val body = JSONObject(request.body.readUtf8())
        assertEquals("track-1", body.getString("advertId"))
        assertEquals("android", body.getString("platform"))
        assertEquals(5, body.getInt("decimals"))

        waitFor { events.tags != null }
        assertEquals(listOf("age=30", "age=31"), events.tags!!["kvage"])
        // The mapping handed to the callback is also what the manager keeps as its cache.
        assertEquals(events.tags, manager.cachedGarlerenTags)
    }

    @Test
    fun tagsRequestReportsTheMobileConnection() {
        server.enqueue(MockResponse().setBody("""{"mapping":{}}"""))
        requestTags()

        val body = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals(2, body.getInt("connection"))
    }

    @Test
    fun serverErrorReachesTheErrorCallback() {
        server.enqueue(MockResponse().setResponseCode(500))
        requestTags()

        waitFor { events.error != null }
        // The error callback carries the HTTP status, and no tags are delivered.
        assertEquals(500, events.error!!.first)
        assertNull(events.tags)
    }

    @Test
    fun storedTagsAreUsedWithinTheCacheWindowUnlessCachingIsOff() {
        GLSharedPreferences.saveAudienceResponseMap(app, hashMapOf("kvsex" to arrayListOf("sex=f")))
        // The update ten seconds ago falls inside the cache window, so the stored map is used.
        GLSharedPreferences.setLastAudienceUpdateDate(app, Date(System.currentTimeMillis() - 10_000))
        requestTags()
        // No waitFor here: the cached tags reach the callback during getGarlerenTags itself.
        assertEquals(listOf("sex=f"), events.tags!!["kvsex"])
        assertEquals(0, server.requestCount)

        // With caching off, the same singleton, still holding `events`, asks the server even
        // though fresh stored tags exist.
        GLManager.disableCaching = true
        server.enqueue(MockResponse().setBody("""{"mapping":{"kvsex":["sex=m"]}}"""))
        GLManager.getInstance().getGarlerenTags()
        // Waits until the server's value replaces the cached one.
        waitFor { events.tags!!["kvsex"] == listOf("sex=m") }
        assertEquals(listOf("sex=m"), events.tags!!["kvsex"])
        assertEquals(1, server.requestCount)
    }
}
