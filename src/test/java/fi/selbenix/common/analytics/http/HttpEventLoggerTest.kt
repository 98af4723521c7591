/*
 * Checks HttpEventLogger against a local TestServer that records each request to /track as its
 * Content-Type and body. logger builds a configuration with two events: a session-start event
 * whose URL and JSON body contain template fields, and an issue event that needs privacy-policy
 * consent. Each test drives the logger and pumps the main looper until a body arrives.
 */
package fi.selbenix.common.analytics.http

import com.google.gson.Gson
import fi.selbenix.common.TestServer
import fi.selbenix.common.analytics.Event
import fi.selbenix.common.awaitMain
import fi.selbenix.common.respond
import fi.selbenix.common.urldownload.URLDownloadQueue
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpEventLoggerTest {
    private val server = TestServer()
    private val bodies: MutableList<String> = Collections.synchronizedList(mutableListOf())

    init {
        server.handle("/track") { exchange ->
            bodies.add("${exchange.requestHeaders.getFirst("Content-Type")} ${exchange.requestBody.readBytes().decodeToString()}")
            // Answered with 204 and no body, which respond sends with a length of -1.
            exchange.respond(204)
        }
    }

    @After
    fun tearDown() = server.close()

    private fun logger(): HttpEventLogger {
        val configuration = Gson().fromJson("""{"events": {
            "Did start session": [{"url": "${server.url("/track")}?app={{AppName}}", "method": "POST",
                "body_json": "{\"event\": \"start\", \"signed_in\": {{UserIsSignedIn}}, \"user\": \"{{UserId}}\"}"}],
            "Opened issue": [{"url": "${server.url("/track")}", "method": "POST", "body": "opened",
                "required_privacy_policy_consent_key": "analytics"}]}}""",
            HttpAnalyticsConfiguration::class.java)
        val queue = URLDownloadQueue("analytics", RuntimeEnvironment.getApplication())
        return HttpEventLogger(configuration, null, queue, "test-agent", { null }, null)
    }

    @Test
    fun configuredEventIsSentWithItsRenderedJsonBody() {
        val logger = logger()
        // The quote in the user id must come out escaped in the rendered JSON body.
        logger.addExternalAttributes(mapOf("UserId" to "a\"b"))
        logger.startSession()
        awaitMain { bodies.isNotEmpty() }
        // The recorded path leaves out the query string, so the rendered app parameter is not
        // checked here.
        assertEquals(listOf("POST /track"), server.requests)
        assertEquals("application/json {\"event\": \"start\", \"signed_in\": false, \"user\": \"a\\\"b\"}", bodies.single())
    }

    @Test
    fun eventNeedingConsentIsNotSentWithoutConsent() {
        val logger = logger()
        // Logged before the session starts, with no consent given.
        logger.onEvent(Event.create("Opened issue"))
        logger.startSession()
        awaitMain { bodies.isNotEmpty() }
        // Gives any second request time to arrive, so that exactly one afterwards shows the
        // consent-gated event was not sent.
        Thread.sleep(200)
        assertEquals(1, bodies.size)
        assertEquals(listOf("POST /track"), server.requests)
    }
}
