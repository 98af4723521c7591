/*
 * Tests RatasConnector against a MockWebServer: each test queues one answer, runs one update
 * through the helper, then checks the request path, the connector's cookies and the pairs the
 * listener stored. The helper waits for the request, then idles the main looper until the listener
 * has written something.
 */
package fi.fenravo.kit.sanomakit_base.ratas

import android.location.Location
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RatasConnectorTest {
    private val server = MockWebServer()
    private val values = mutableMapOf<String, String>()
    private val connector = RatasConnector()

    @After
    fun tearDown() = server.shutdown()

    /** Sends one update, returns its request and then lets the answer reach the listener. */
    private fun update(answer: MockResponse, shogunId: String?, location: Location?, vararg optOuts: String): RecordedRequest {
        server.enqueue(answer)
        connector.update(server.url("/ratas").toString(), shogunId, "dev-1", location,
            { key, value -> values[key] = value }, *optOuts)
        // takeRequest gives null after five seconds with no request, so the !! fails the test
        // there.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Up to 50 rounds of idling plus 10 ms sleep, about half a second, since the answer
        // reaches the listener only after the request; returns at the first stored value.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (values.isNotEmpty()) return request
            Thread.sleep(10)
        }
        return request
    }

    @Test
    fun targetingValuesAreFetchedForTheShogunIdAndLocation() {
        val request = update(MockResponse().setBody("""{"adkv":{"age":"30"}}"""), "sh-1",
            Location("test").apply { latitude = 60.17; longitude = 24.94 }, "loc1")

        assertEquals("/ratas/shogun/sh-1?lat=60.17&long=24.94", request.path)
        val cookies = connector.cookieManager.cookieStore.cookies.map { "${it.name}=${it.value}" }
        assertTrue(cookies.toString(), cookies.containsAll(listOf("AndroidID=dev-1", "FenravoOO=loc1")))
        // A nested object reaches the listener as one value, its pairs written as key=value.
        assertEquals(mapOf("adkv" to "age=30"), values)
    }

    @Test
    fun behaviouralOptOutHidesTheIdAndFlatAnswersArePassedKeyByKey() {
        val request = update(MockResponse().setBody("""{"seg":"a","tier":"b"}"""), "sh-1", null, "bt")

        // With the "bt" opt-out and no location, both path segments read "-".
        assertEquals("/ratas/-/-", request.path)
        assertEquals(mapOf("seg" to "a", "tier" to "b"), values)
    }

    @Test
    fun aFailedAnswerTellsNobody() {
        update(MockResponse().setResponseCode(503).setBody("""{"seg":"a"}"""), null, null)

        // A 503 carries a body yet stores nothing; the helper waits all 50 rounds.
        assertEquals(emptyMap<String, String>(), values)
    }
}
