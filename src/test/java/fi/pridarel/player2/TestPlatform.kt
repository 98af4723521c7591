package fi.pridarel.player2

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
 * (ids 7 and 8, one series), the clip itself (a second of silence), the logger's configuration and its hits.
 */
class TestPlatform(context: Context) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path!!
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
        start()
    }

    fun url(path: String): String = server.url("/$path").toString()

    val profile = BackendProfileFactory.getCustomProfile(url(""))
    val env = testEnv(context, profile)
    private val gson = GsonBuilder().registerTypeAdapter(MccResponse::class.java, mccResponseDeserializer).create()
    private fun retrofit(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .addConverterFactory(GsonConverterFactory.create(gson)).build()

    val mccRepository = MccRepository(retrofit(profile.mccApiUrl).create(MccApi::class.java), ReAuthenticationProvider().apply {
        configure(object : AuthenticationHelper {
            override fun getValidSessions(reauthenticationOptions: ReauthenticationOptions) =
                Single.just(ReAuthenticationResult(AuthenticationStatus(FenravoToken.emptyToken, OVPAuthToken.emptyToken), false))
        })
    }, gson, env)
    val gatlingRepository = GatlingRepository(retrofit(profile.gatlingApiUrl).create(GatlingApi::class.java), env)
    val opalApiRepository = OpalApiRepository(retrofit(profile.opalApiUrl).create(OpalApi::class.java), "key")

    private fun mediaJson(id: String): String = """
        {"type":"video","clip":{
          "playback":{"mediaType":"audio_podcast","allowEmbed":true,"runtime":1,"breaks":"","endCredits":0,"endCreditsActual":0,
            "adErrorText":"","geoblock":{"enabled":false,"url":""},"drm":{"enabled":false,"url":"","assetId":""},
            "media":{"images":{},"streamUrls":{"http":{"url":"${url("media/clip.wav")}","withCredentials":false}}}},
          "metadata":{"parentId":70,"programName":"Hiljaisuus","description":"Sekunti hiljaisuutta","ageLimit":0},
          "passthroughVariables":{"nid":"$id"}}}
    """.trimIndent()

    override fun close() = server.shutdown()

    companion object {
        /** The logger sends its start and end events to BASE/log with the event and position. */
        const val LOGGER_INI = """{"telemetry":{
            "targets":{"rac":{"type":"url","base_url":"BASElog?","params":{"m":"{media_id}"}}},
            "events":{"start":{"targets":["rac"],"params":{"rac":{"e":"start","p":"{position}"}}},
                      "end":{"targets":["rac"],"params":{"rac":{"e":"end","p":"{position}"}}}}}}"""

        /** One second of 8 kHz 16-bit mono silence as a WAV file. */
        fun wav(): ByteArray {
            val data = 16000
            return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(data).array()
        }

        /** Runs the main looper (and with it the clock the player's threads wait on) until the condition holds. */
        fun runUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
            }
        }
    }
}
