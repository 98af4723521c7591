/*
 * Runs a MockWebServer on the local host that answers the player's back-end calls and records
 * every request path, and builds the environment, repositories and player that talk to it. The
 * dispatcher routes by encoded path: two media configurations, a delayed series listing, a
 * generated WAV clip, the logger and target configuration files, and a sink for log hits, with 404
 * for anything else. localPlayer wires a LocalPridarelPlayer to these repositories and to the
 * server's configuration files. runUntil drives the main looper until a condition holds, and close
 * stops the server.
 */
package fi.pridarel.player2

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.google.gson.GsonBuilder
import fi.pridarel.core.authentication.AuthenticationHelper
import fi.pridarel.core.authentication.ReAuthenticationProvider
import fi.pridarel.core.authentication.ReauthenticationOptions
import fi.pridarel.core.authentication.data.AuthenticationStatus
import fi.pridarel.core.authentication.data.FenravoToken
import fi.pridarel.core.authentication.data.ReAuthenticationResult
import fi.pridarel.core.base.utils.BackendProfileFactory
import fi.pridarel.core.gatling.v2.GatlingApi
import fi.pridarel.core.gatling.v2.GatlingRepository
import fi.pridarel.core.mcc.MccApi
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.mcc.MccResponse
import fi.pridarel.core.mcc.mccResponseDeserializer
import fi.pridarel.core.opal.api.OpalApi
import fi.pridarel.core.opal.api.OpalApiRepository
import fi.pridarel.core.ovpauth.OVPAuthToken
import fi.pridarel.core.testEnv
import fi.pridarel.core.base.rx2.ActivityLifecycleProvider
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.history.HistoryItemType
import fi.pridarel.player2.analytics.implementation.json.JSONSpecification
import fi.pridarel.player2.analytics.implementation.json.SchemaType
import fi.pridarel.player2.fragments.playercontrols.ExpandedScreen
import fi.pridarel.player2.players.LocalPridarelPlayer
import fi.pridarel.player2.players.ad.video.FreeWheelVideoAdPlayer
import fi.pridarel.player2.players.businesslogic.UnfinishedPosition
import fi.pridarel.player2.players.content.ContentPlayer
import fi.pridarel.player2.players.content.NormalExoContentPlayer
import fi.pridarel.player2.players.content.RuutuExoPlayerInitHelper
import fi.pridarel.player2.players.domain.LoadContext
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The platform's back-end on 127.0.0.1 for the player: the media configurations of two audio clips
 * (ids 7 and 8, one series), the clip itself (ten seconds of silence), the logger's configuration and its hits.
 */
class TestPlatform(context: Context) : AutoCloseable {
    /**
     * A thread-safe list, because MockWebServer dispatches on its own threads while tests read and
     * clear the list from the test thread. Each entry is the full path with its query string,
     * which is what lets tests pick parameters out of it.
     */
    val requests = CopyOnWriteArrayList<String>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before routing, so requests answered with 404 are listed too.
                requests += request.path!!
                // Routing uses the encoded path without the query, so /log?t=rac still matches
                // /log.
                return when (request.requestUrl!!.encodedPath) {
                    "/mcc/v1/media/7" -> MockResponse().setBody(mediaJson("7"))
                    "/mcc/v1/media/8" -> MockResponse().setBody(mediaJson("8"))
                    // the next video in the series, answered after a while
                    "/opal/v1/videos" -> MockResponse().setBodyDelay(300, TimeUnit.MILLISECONDS)
                        .setBody("""{"data":[{"id":"8","type":"video","attributes":{"display_name":"Jakso 2","parent_id":70}}],"meta":{"total":1,"count":1}}""")
                    "/media/clip.wav" -> MockResponse().setBody(Buffer().write(wav()))
                    "/logger-ini.json" -> MockResponse().setBody(LOGGER_INI.replace("BASE", this@TestPlatform.url("")))
                    "/target-ini.json" -> MockResponse().setBody("""{"targets_telemetry":{"targets":{},"events":{}}}""")
                    "/log" -> MockResponse()
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Starting inside apply binds the port before url(), profile and env below read it,
        // because Kotlin initializes these properties in declaration order.
        start()
    }

    /**
     * Every URL the platform hands out is on this server; for example, url("log") gives the root
     * URL followed by log.
     */
    fun url(path: String): String = server.url("/$path").toString()

    /**
     * Built from the server root; the API base URLs read from it below feed the Retrofit clients.
     */
    val profile = BackendProfileFactory.getCustomProfile(url(""))
    val env = testEnv(context, profile)
    /**
     * Registers mccResponseDeserializer so MCC bodies parse into MccResponse; the same Gson is
     * used by every Retrofit client and by the MCC repository.
     */
    private val gson = GsonBuilder().registerTypeAdapter(MccResponse::class.java, mccResponseDeserializer).create()
    /**
     * Each API gets a fresh OkHttpClient. createAsync makes Rx calls go through OkHttp's own
     * dispatcher instead of blocking the subscribing thread.
     */
    private fun retrofit(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .addConverterFactory(GsonConverterFactory.create(gson)).build()

    /**
     * Re-authentication is configured to answer every session request at once with empty tokens,
     * so MCC calls need no sign-in.
     */
    val mccRepository = MccRepository(retrofit(profile.mccApiUrl).create(MccApi::class.java), ReAuthenticationProvider().apply {
        configure(object : AuthenticationHelper {
            override fun getValidSessions(reauthenticationOptions: ReauthenticationOptions) =
                Single.just(ReAuthenticationResult(AuthenticationStatus(FenravoToken.emptyToken, OVPAuthToken.emptyToken), false))
        })
    }, gson, env)
    val gatlingRepository = GatlingRepository(retrofit(profile.gatlingApiUrl).create(GatlingApi::class.java), env)
    val opalApiRepository = OpalApiRepository(retrofit(profile.opalApiUrl).create(OpalApi::class.java), "key")

    /**
     * Both media ids share this body apart from nid: a 10 s audio_podcast in parent 70, with
     * geoblock and DRM off and the local WAV as its only stream.
     */
    private fun mediaJson(id: String): String = """
        {"type":"video","clip":{
          "playback":{"mediaType":"audio_podcast","allowEmbed":true,"runtime":10,"breaks":"","endCredits":0,"endCreditsActual":0,
            "adErrorText":"","geoblock":{"enabled":false,"url":""},"drm":{"enabled":false,"url":"","assetId":""},
            "media":{"images":{},"streamUrls":{"http":{"url":"${url("media/clip.wav")}","withCredentials":false}}}},
          "metadata":{"parentId":70,"programName":"Hiljaisuus","description":"Sekunti hiljaisuutta","ageLimit":0},
          "passthroughVariables":{"nid":"$id"}}}
    """.trimIndent()

    /** What a host app gives the player: its content and ad players and the logger's configuration. */
    /** The player as a host app makes it: its content and ad players and the logger's configuration. */
    fun localPlayer(activity: Activity): LocalPridarelPlayer = object : LocalPridarelPlayer(env, gatlingRepository, mccRepository) {
        // Every content can be loaded, whatever the player's state.
        override fun canLoad(contentPlayer: ContentPlayer, content: MediaConfiguration) = true
        // A new ExoPlayer-based content player for each content, built on the activity passed to
        // localPlayer.
        override fun createContentPlayer(content: MediaConfiguration) =
            NormalExoContentPlayer(activity, RuutuExoPlayerInitHelper(activity, "Testi"), env)
        override fun createAdPlayer(content: MediaConfiguration) =
            FreeWheelVideoAdPlayer(activity, object : ActivityLifecycleProvider {
                // The ad player's lifecycle source emits only RESUME.
                override fun getCustomLifeCycle() = Observable.just(ActivityLifecycleProvider.Lifecycle.RESUME)
            }, env)
        // Fetches the logger file from this server and parses it with the logger schema; the
        // target file below is parsed the same way with the target schema.
        override fun getLoggerIniSpecification() = env.analyticsApi.getLoggerIni(url("logger-ini.json"))
            .map { JSONSpecification.parse(it.string(), SchemaType.LoggerIniSchema, env.options.loggerIniClient) }.toObservable()
        override fun getTargetIniSpecification() = env.analyticsApi.getTargetIni(url("target-ini.json"))
            .map { JSONSpecification.parse(it.string(), SchemaType.TargetIniSchema, env.options.loggerIniClient) }.toObservable()
        override fun createPlayerAnalyticsEventListener(loadContext: LoadContext, loggerIniSpec: JSONSpecification,
                                                        targetIniSpec: JSONSpecification, passthroughVariables: Map<String, String>) =
            createDefaultPlayerAnalyticsEventListener(loadContext, loggerIniSpec, targetIniSpec, passthroughVariables)
        // The history and presentation hooks do nothing here, and stopping playback releases the
        // video.
        override fun saveUnfinished(data: UnfinishedPosition) {}
        override fun deleteUnfinished(contentId: String, itemType: HistoryItemType) {}
        override fun expandVideo(state: ExpandedScreen) {}
        override fun setVolume(volume: Float) {}
        override fun stopVideoPlayback() = releaseVideo()
        override fun reloadVideo() {}
    }

    /**
     * Stops the MockWebServer, freeing its port and threads.
     */
    override fun close() = server.shutdown()

    companion object {
        /** The logger sends its start and end events to BASE/log with the event and position. */
        const val LOGGER_INI = """{"telemetry":{
            "targets":{"rac":{"type":"url","base_url":"BASElog?","params":{"m":"{media_id}"}}},
            "events":{"start":{"targets":["rac"],"params":{"rac":{"e":"start","p":"{position}"}}},
                      "end":{"targets":["rac"],"params":{"rac":{"e":"end","p":"{position}"}}}}}}"""

        /**
         * Ten seconds of 8 kHz A-law silence as a WAV file. No decoder takes A-law under
         * Robolectric, so the player plays it on its own clock, which runUntil drives.
         */
        fun wav(): ByteArray {
            // 80 000 one-byte samples at 8000 samples per second make up the ten seconds.
            val data = 80_000
            // The header is 46 bytes: the RIFF tag and size (8), the WAVE and fmt tags (8), the
            // fmt size (4), an 18-byte fmt body (format tag, 1 channel, 8000 Hz, 8000 bytes per
            // second, block align 1, 8 bits, extra size 0) and the data tag and size (8). The RIFF
            // size counts everything after its own 8 bytes: 46 − 8 + 80 000 = 38 + data.
            val header = ByteBuffer.allocate(46).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(38 + data).put("WAVEfmt ".toByteArray())
                .putInt(18).putShort(6).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8).putShort(0)
                .put("data".toByteArray()).putInt(data).array()
            // The samples follow the header directly, every byte set to the same value.
            return header + ByteArray(data) { 0xD5.toByte() }
        }

        /**
         * Runs the main looper, and with it the clock the player's threads wait on, at about real
         * speed until the condition holds.
         */
        fun runUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
            // The deadline is in wall-clock time, not on the looper's clock.
            val end = System.currentTimeMillis() + timeoutMs
            while (!condition()) {
                // Throws IllegalStateException once the timeout (20 s by default) has passed.
                check(System.currentTimeMillis() < end) { "timed out" }
                // Each round moves the main looper's clock by 10 ms and runs whatever falls due.
                // It then sleeps 10 ms so the player's and the server's threads also make progress
                // in real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
        }
    }
}
