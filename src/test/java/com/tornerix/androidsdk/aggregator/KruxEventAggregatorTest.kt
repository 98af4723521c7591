/*
 * Starts KruxEventAggregator against a MockWebServer whose dispatcher answers by path: a config,
 * user segments and a consent-set answer, with 204 for anything else. Every callback is put into a
 * blocking queue, so each test can wait for the callbacks one by one in arrival order. One test
 * follows the config load, the segment fetch and a page view to the pixel URL. The other checks
 * that consent set and get each report to their own handler.
 */
package com.tornerix.androidsdk.aggregator

import android.os.Bundle
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KruxEventAggregatorTest {
    private val server = MockWebServer()
    /**
     * Callbacks may come from other threads, and poll with a timeout waits for each in turn.
     */
    private val answers = LinkedBlockingQueue<String>()
    private val consentCallback = object : KruxConsentCallback {
        override fun handleConsentSetResponse(response: String) { answers.add("set: $response") }
        override fun handleConsentSetError(error: String) { answers.add("set error") }
        override fun handleConsentGetResponse(response: String) { answers.add("get: $response") }
        override fun handleConsentGetError(error: String) { answers.add("get error") }
        // Removal and portability answers are not checked by these tests, so their handlers do
        // nothing.
        override fun handleConsumerRemoveResponse(response: String) {}
        override fun handleConsumerRemoveError(error: String) {}
        override fun handleConsumerPortabilityResponse(response: String) {}
        override fun handleConsumerPortabilityError(error: String) {}
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * configUrlFormat must be set before initialize, which fetches the config through it. %s
     * becomes "cfg-1", giving the /config/cfg-1.json path the dispatcher serves.
     */
    private fun start() {
        val base = server.url("/").toString()
        server.dispatcher = object : Dispatcher() {
            // The config names pixel, userdata and consent_set URLs on this server but no
            // consent-get URL; the second test relies on that gap.
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/config/cfg-1.json" -> MockResponse().setBody(
                    """{"publisher":{"uuid":"pub-1"},"site":{"name":"hs"},"services":{"pixel":"${base}pixel.gif",
                       "userdata":"${base}user","consent_set":"${base}consent/set"}}"""
                )
                "/user" -> MockResponse().setBody("""{"body":{"segments":["s1","s2"]}}""")
                "/consent/set" -> MockResponse().setBody("""{"status":200,"body":{"code":"ok","settings":{"dc":1}}}""")
                else -> MockResponse().setResponseCode(204)
            }
        }
        KruxEventAggregator.configUrlFormat = base + "config/%s.json"
        KruxEventAggregator.initialize(RuntimeEnvironment.getApplication(), "cfg-1", { answers.add("segments: $it") }, false, consentCallback)
    }

    @Test
    fun configIsLoadedSegmentsArriveAndPageViewsGoToThePixel() {
        start()
        // The segments from /user arrive joined with a comma.
        assertEquals("segments: s1,s2", answers.poll(5, TimeUnit.SECONDS))

        KruxEventAggregator.trackPageView("etusivu", Bundle().apply { putString("section", "uutiset") },
            Bundle().apply { putInt("login", 1) })
        // Exactly three requests are expected, in this order: config, user data, then the pixel.
        val paths = List(3) { server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!! }
        assertEquals(listOf("/config/cfg-1.json", "/user", "/pixel.gif"), paths.map { it.encodedPath })
        // The user-data request carries the publisher uuid from the config, as pub.
        assertEquals("pub-1", paths[1].queryParameter("pub"))
        val pixel = paths[2]
        assertEquals("etusivu", pixel.queryParameter("page"))
        assertEquals("hs", pixel.queryParameter("site"))
        // Page attributes go out with the pa_ prefix and user attributes with ua_. The int 1 is
        // sent as "1".
        assertEquals("uutiset", pixel.queryParameter("pa_section"))
        assertEquals("1", pixel.queryParameter("ua_login"))
    }

    @Test
    fun consentCallsAnswerTheirOwnHandlerAndAMissingUrlIsAnError() {
        start()
        SKKruxEventAggregator.setConsentRequest(Bundle().apply { putString("dc", "1") })
        SKKruxEventAggregator.getConsentRequest(Bundle())

        assertEquals("segments: s1,s2", answers.poll(5, TimeUnit.SECONDS))
        // The set handler receives the raw response body unchanged.
        assertEquals("set: {\"status\":200,\"body\":{\"code\":\"ok\",\"settings\":{\"dc\":1}}}", answers.poll(5, TimeUnit.SECONDS))
        // The config has no consent_get service, so the get request ends in its error handler.
        assertEquals("get error", answers.poll(5, TimeUnit.SECONDS))
    }
}
