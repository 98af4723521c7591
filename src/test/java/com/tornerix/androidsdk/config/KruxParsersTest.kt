/*
 * Feeds JSONObjects straight to the parsers: config services and params, consent answers and
 * opt-out status. It also checks how UrlParams builds a query from a Bundle. A null result marks
 * input the parser could not read.
 */
package com.tornerix.androidsdk.config

import android.os.Bundle
import com.tornerix.androidsdk.consent.ConsentResponseParser
import com.tornerix.androidsdk.optout.OptOutParser
import com.tornerix.androidsdk.util.UrlParams
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KruxParsersTest {
    @Test
    fun configUrlsWithoutSchemeGetHttpsAndAMalformedConfigIsDropped() {
        // consent_active written as "TRUE" in capitals still reads as true.
        val config = ConfigParser.parse(JSONObject("""{"params":{"consent_active":"TRUE"},
            "services":{"pixel":"//beacon.krxd.net/pixel.gif","event":"http://e.example/ev"}}"""))!!
        // A URL with no scheme gets https:, while an explicit http URL is kept as it is.
        assertEquals("https://beacon.krxd.net/pixel.gif", config.pixelUrl)
        assertEquals("http://e.example/ev", config.eventUrl)
        assertTrue(config.consentActive)
        // services is a string, not an object, so the whole config is dropped.
        assertNull(ConfigParser.parse(JSONObject("""{"services":"none"}""")))
    }

    @Test
    fun consentAndOptOutAnswersAreRead() {
        val consent = ConsentResponseParser.parse(JSONObject("""{"status":200,"body":{"settings":{"dc":0,"tg":1}}}"""))!!
        assertEquals(0, consent.dataCollection)
        // A missing body gives null, and so does a non-numeric dc.
        assertNull(ConsentResponseParser.parse(JSONObject("""{"status":200}""")))
        assertNull(ConsentResponseParser.parse(JSONObject("""{"body":{"settings":{"dc":"x"}}}""")))

        // The status is looked up under the given app key. Another key is ignored, even when it
        // says OPTED_OUT.
        assertTrue(OptOutParser.isOptedOut(JSONObject("""{"body":{"status":{"app":"opted_out"}}}"""), "app"))
        assertFalse(OptOutParser.isOptedOut(JSONObject("""{"body":{"status":{"other":"OPTED_OUT"}}}"""), "app"))
        assertFalse(OptOutParser.isOptedOut(JSONObject("{}"), "app"))
    }

    @Test
    fun emptyParameterValuesAreLeftOutOfUrls() {
        val bundle = Bundle().apply {
            putString("a", "1")
            putString("b", "")
            putString("c", null)
        }
        // b (empty) and c (null) are both left out, so only a=1 follows the '?'.
        assertEquals("https://x.example/p?a=1", UrlParams.appendParams("https://x.example/p", bundle))
    }
}
