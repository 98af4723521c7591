/*
 * Checks that LPLogger turns page-view and unique/active events into GET requests to a local
 * MockWebServer, and that bad values throw before any request goes out. Each test builds a fresh
 * logger aimed at the server, logs one event, then reads the parameters of the recorded request's
 * URL. The server is shut down after every test.
 */
package com.briterio.lp

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LPLoggerTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The trailing slash is trimmed so that the paths the logger adds (/p for page views, /u for
     * unique/active events) come out exactly as the tests assert.
     */
    private fun logger() = LPLogger("inst-1", "app.example").apply {
        logUrl = server.url("/").toString().trimEnd('/')
    }

    @Test
    fun pageViewIsSentAsGetWithItsFields() {
        server.enqueue(MockResponse().setResponseCode(204))
        logger().log(LPPageView("uutiset/1").apply {
            title = "Otsikko"
            // 200 characters long, so the md check below shows the description is cut to 128.
            description = "d".repeat(200)
            tags = "a b,c"
            channel = "news"
            paywall_user = true
            wordcount = 321
        })

        // Waits up to five seconds for the request. On timeout it returns null, and the !! turns
        // that into a failure.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val url = request.requestUrl!!
        assertEquals("GET", request.method)
        assertEquals("LP Android - 5.0.4", request.getHeader("User-Agent"))
        assertEquals("/p", url.encodedPath)
        assertEquals("inst-1", url.queryParameter("i"))
        assertEquals("http://app.example/uutiset/1", url.queryParameter("p"))
        assertEquals("news", url.queryParameter("c"))
        assertEquals("Otsikko", url.queryParameter("mt"))
        // The event sets no value for ma, yet the logger still sends the parameter, as -1.
        assertEquals("-1", url.queryParameter("ma"))
        assertEquals(128, url.queryParameter("md")!!.length)
        // Read from the raw query because queryParameter would decode it. The space goes out as
        // '+' and the comma stays literal.
        assertEquals("a+b,c", url.encodedQuery!!.substringAfter("&tg=").substringBefore("&"))
        assertEquals("1", url.queryParameter("pwu"))
        assertEquals("321", url.queryParameter("wc"))
        // Unlike ma, co is left out of the URL entirely.
        assertEquals(null, url.queryParameter("co"))
    }

    @Test
    fun uniqueOrActiveEventIsSent() {
        server.enqueue(MockResponse().setResponseCode(200))
        logger().log(LPUniqueOrActive("etusivu", "user_1234").apply {
            active = true
            ping = true
        })

        val url = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/u", url.encodedPath)
        assertEquals("user_1234", url.queryParameter("u"))
        // The two flags are encoded differently: active = true is sent as "true", and ping = true
        // is sent as "yes".
        assertEquals("true", url.queryParameter("uActive"))
        assertEquals("yes", url.queryParameter("isPing"))
    }

    @Test
    fun badValuesAreRejectedBeforeAnythingIsSent() {
        // The first two checks fail in the constructors, on an empty page and on a user id shorter
        // than "user_1234". The third passes the constructor and fails only inside log, on the
        // channel.
        assertThrows(IllegalArgumentException::class.java) { LPPageView("") }
        assertThrows(IllegalArgumentException::class.java) { LPUniqueOrActive("etusivu", "short") }
        assertThrows(IllegalArgumentException::class.java) {
            logger().log(LPPageView("etusivu").apply { channel = "not valid!" })
        }
        // None of the three cases reached the server.
        assertEquals(0, server.requestCount)
    }
}
