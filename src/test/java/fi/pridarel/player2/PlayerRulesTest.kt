/*
 * Checks several player rules against small inputs without any playback. CreditsUtils decides,
 * from a parsed media configuration and a Progress, where end credits start and when content
 * counts as finished. CustomLoadErrorHandlingPolicy decides which load errors are retried.
 * UrlSender picks which analytics targets get an event for each pair of consent flags. A heartbeat
 * spec is parsed with no overrides. Only the consent test uses TestPlatform, whose local server
 * records each hit the sender makes.
 */
package fi.pridarel.player2

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.gson.GsonBuilder
import fi.pridarel.core.TestOptions
import fi.pridarel.core.mcc.MediaType
import fi.pridarel.core.player.analytics.SchemaOverrideClient
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.mcc.MccResponse
import fi.pridarel.core.mcc.mccResponseDeserializer
import fi.pridarel.player2.TestPlatform.Companion.runUntil
import fi.pridarel.player2.analytics.implementation.json.HeartBeatSpec
import fi.pridarel.player2.analytics.implementation.json.JSONSpecification
import fi.pridarel.player2.analytics.implementation.json.SchemaType
import fi.pridarel.player2.analytics.types.LogEventType
import fi.pridarel.player2.analytics.types.UrlSender
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.businesslogic.CreditsUtils
import fi.pridarel.player2.players.content.CustomLoadErrorHandlingPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {

    /**
     * Parses a JSON response through Gson with mccResponseDeserializer, so the rules read runtime,
     * endCredits, endCreditsActual and mediaType from parsed fields. These are in seconds while
     * Progress positions are in milliseconds, so video(600, 400, 550) pairs with Progress(550_000,
     * 600_000, false).
     */
    private fun video(runtimeS: Int, endCredits: Int, endCreditsActual: Int, mediaType: String = "video_clip") = MediaConfiguration(
        GsonBuilder().registerTypeAdapter(MccResponse::class.java, mccResponseDeserializer).create().fromJson("""
            {"type":"video","clip":{"playback":{"mediaType":"$mediaType","runtime":$runtimeS,"endCredits":$endCredits,
              "endCreditsActual":$endCreditsActual,"geoblock":{"enabled":false,"url":""},"drm":{"enabled":false,"url":"","assetId":""},
              "media":{"images":{},"streamUrls":{}}},"metadata":{"parentId":1,"programName":"Ohjelma"},"passthroughVariables":{"nid":"5"}}}
        """, MccResponse::class.java))

    @Test
    fun endCreditsAndFinishedFollowTheConfigurationOrFallBackToTheEnd() {
        // a 10-minute video: the credits start at 550 s; without them, or when they come later, 30 s before the end
        val withCredits = video(600, 400, 550)
        // 549 s is one second before endCreditsActual (550 s), and 550 s already counts, so the
        // bound is inclusive.
        assertFalse(CreditsUtils.isEndCredits(withCredits, Progress(549_000, 600_000, false)))
        assertTrue(CreditsUtils.isEndCredits(withCredits, Progress(550_000, 600_000, false)))
        // With no credit points the fallback is 600 − 30 = 570 s, so 569 s is still before it.
        assertFalse(CreditsUtils.isEndCredits(video(600, 0, 0), Progress(569_000, 600_000, false)))
        // An endCreditsActual of 590 lies after the 570 s fallback, so the earlier point wins and
        // 570 s already counts as credits.
        assertTrue(CreditsUtils.isEndCredits(video(600, 0, 590), Progress(570_000, 600_000, false)))
        // a video is finished from its endCredits (400 s), or 2 minutes before the end
        assertFalse(CreditsUtils.isFinishedContent(withCredits, Progress(399_000, 600_000, false)))
        // Finished uses endCredits (400 s), not endCreditsActual, and is inclusive at 400_000 ms.
        assertTrue(CreditsUtils.isFinishedContent(withCredits, Progress(400_000, 600_000, false)))
        // Without endCredits the point is 600 − 120 = 480 s, so 479 s is false and 480 s is true.
        assertFalse(CreditsUtils.isFinishedContent(video(600, 0, 0), Progress(479_000, 600_000, false)))
        assertTrue(CreditsUtils.isFinishedContent(video(600, 0, 0), Progress(480_000, 600_000, false)))
        // a clip of 5 minutes or less is never finished, audio of any length is (10 s before the end)
        assertFalse(CreditsUtils.isFinishedContent(video(300, 0, 0), Progress(299_000, 300_000, false)))
        // The 300 s clip stays unfinished even 1 s from its end, while the 60 s podcast is
        // finished at 50 s = 60 − 10.
        assertTrue(CreditsUtils.isFinishedContent(video(60, 0, 0, "audio_podcast"), Progress(50_000, 60_000, false)))
        // live never ends
        assertFalse(CreditsUtils.isEndCredits(video(600, 0, 0, "video_live"), Progress(599_000, 600_000, true)))
    }

    @Test
    fun a403IsNeverRetriedOtherLoadErrorsAre() {
        // The constructor's 5 is the minimum retry count that is read back below for media loads.
        val policy = CustomLoadErrorHandlingPolicy(5)
        // Wraps an HTTP InvalidResponseCodeException with the given status in a LoadErrorInfo for
        // a media segment load; the last argument, 2, is the error count.
        fun retryDelay(code: Int) = policy.getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo(
            LoadEventInfo(LoadEventInfo.getNewId(), DataSpec(Uri.parse("http://cdn.test/a.ts")), 0),
            MediaLoadData(C.DATA_TYPE_MEDIA),
            HttpDataSource.InvalidResponseCodeException(code, null, null, emptyMap(), DataSpec(Uri.parse("http://cdn.test/a.ts")), ByteArray(0)),
            2))
        // C.TIME_UNSET is ExoPlayer's value for not retrying, so a 403 fails at once, while a 500
        // on the second error waits 1000 ms before the next try.
        assertEquals(C.TIME_UNSET, retryDelay(403))
        assertEquals(1000L, retryDelay(500))
        assertEquals(5, policy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA))
    }

    @Test
    fun analyticsTargetsFollowTheUsersConsents() {
        // The sender's URL targets point at this platform's /log, so each hit lands in
        // platform.requests.
        val platform = TestPlatform(RuntimeEnvironment.getApplication())
        // Builds a spec in which every target is a URL target whose only parameter is t=<name>,
        // and whose start event goes to all of them. The root key picks the schema: telemetry gets
        // the logger schema and any other key the target schema.
        fun spec(root: String, vararg targets: String) = JSONSpecification.parse("""{"$root":{
            "targets":{${targets.joinToString(",") { """"$it":{"type":"url","base_url":"${platform.url("log")}?","params":{"t":"$it"}}""" }}},
            "events":{"start":{"targets":[${targets.joinToString(",") { "\"$it\"" }}],"params":{}}}}}""",
            if (root == "telemetry") SchemaType.LoggerIniSchema else SchemaType.TargetIniSchema, platform.env.options.loggerIniClient)
        // rac and ga come from the logger spec, tnt and ga from the target spec, so ga can be hit
        // twice.
        val sender = UrlSender(platform.env, spec("telemetry", "rac", "ga"), spec("targets_telemetry", "tnt", "ga"), emptyMap())
        val options = platform.env.options as TestOptions
        // Clears the recorded requests, sets both consent flags and sends one content start. It
        // then waits until at least count hits have arrived and returns each hit's t value sorted,
        // so arrival order does not matter.
        fun sent(spad: Boolean, sppd: Boolean, count: Int): List<String> {
            platform.requests.clear()
            options.consentSPAD = spad
            options.consentSPPD = sppd
            sender.sendLogEvent(LogEventType.ContentStart, emptyMap(), emptyMap())
            runUntil { platform.requests.size >= count }
            return platform.requests.map { it.substringAfter("t=").substringBefore("&") }.sorted()
        }
        // without ad consent only the logger's own targets, and Google's only with personal data consent
        assertEquals(listOf("rac"), sent(spad = false, sppd = false, count = 1))
        assertEquals(listOf("ga", "rac"), sent(spad = false, sppd = true, count = 2))
        // With both consents every target is hit, ga once from each spec, which gives four hits.
        assertEquals(listOf("ga", "ga", "rac", "tnt"), sent(spad = true, sppd = true, count = 4))
        platform.close()
    }

    @Test
    fun aHeartbeatIntervalWithoutOverridesKeepsItsDefault() {
        // Only a default of 30 is given. The assertions check that it is kept as defaultInterval
        // and that no per-MediaType override comes out for SchemaOverrideClient.Other.
        val spec = HeartBeatSpec.parseHeartbeatSpec(
            JSONObject("""{"events":{"heartbeat":{"interval":{"default":30}}}}"""), SchemaOverrideClient.Other)
        assertEquals(30L, spec.defaultInterval)
        assertEquals(emptyMap<MediaType, Long>(), spec.overrideDefaults)
    }
}
