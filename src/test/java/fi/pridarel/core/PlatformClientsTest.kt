/*
 * Runs the platform's MCC, Gatling and Opal repositories and env.logUrls against a local
 * PlatformServer, with every API URL taken from a Custom backend profile built on the server's
 * base URL. Each client is built through retrofit, which uses OkHttp, RxJava2's async call adapter
 * and a Gson instance with the MccResponse deserializer. Tests queue answers per path on the
 * server, and the server records each request, so a test can check both the parsed result and what
 * was sent, such as the authorization header or the query. MccRepository receives an
 * AuthenticationHelper that records each reauthentication option it is asked for. env is created
 * in setUp, and the server is closed after each test.
 */
package fi.pridarel.core

import com.google.gson.GsonBuilder
import fi.pridarel.core.authentication.AuthenticationHelper
import fi.pridarel.core.authentication.ReAuthenticationProvider
import fi.pridarel.core.authentication.ReauthenticationOptions
import fi.pridarel.core.authentication.data.AuthenticationStatus
import fi.pridarel.core.authentication.data.FenravoToken
import fi.pridarel.core.authentication.data.ReAuthenticationResult
import fi.pridarel.core.base.utils.BackendProfileFactory
import fi.pridarel.core.gatling.data.DrmToken
import fi.pridarel.core.gatling.data.GeoBlock
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.gatling.data.VideoAuthAccessResult
import fi.pridarel.core.gatling.v2.GatlingApi
import fi.pridarel.core.gatling.v2.GatlingRepository
import fi.pridarel.core.mcc.MccApi
import fi.pridarel.core.mcc.MccRepository
import fi.pridarel.core.mcc.MccResponse
import fi.pridarel.core.mcc.MediaType
import fi.pridarel.core.mcc.mccResponseDeserializer
import fi.pridarel.core.opal.api.OpalApi
import fi.pridarel.core.opal.api.OpalApiRepository
import fi.pridarel.core.ovpauth.OVPAuthToken
import fi.pridarel.core.player.PridarelEnv
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The platform's clients against a local back-end, reached through the Custom backend profile.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformClientsTest {

    private val server = PlatformServer()
    private val profile = BackendProfileFactory.getCustomProfile(server.baseUrl)
    private lateinit var env: PridarelEnv
    /**
     * Filled by the AuthenticationHelper in mccRepository, in call order, across every repository
     * created within one test.
     */
    private val reauthentications = mutableListOf<ReauthenticationOptions>()
    /**
     * Shared by the Retrofit converter and geoblocked, so both parse MccResponse through the same
     * deserializer.
     */
    private val gson = GsonBuilder().registerTypeAdapter(MccResponse::class.java, mccResponseDeserializer).create()

    /**
     * With createAsync, calls run on OkHttp's threads; the tests wait through blockingFirst and
     * blockingGet.
     */
    private fun retrofit(baseUrl: String) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    private fun mccRepository(): MccRepository {
        // The current session's token is "old"; a full reauthentication gives "new".
        val provider = ReAuthenticationProvider().apply {
            configure(object : AuthenticationHelper {
                override fun getValidSessions(reauthenticationOptions: ReauthenticationOptions): Single<ReAuthenticationResult> {
                    reauthentications += reauthenticationOptions
                    // FullReauthentication yields "new"; any other option yields "old". A first
                    // call followed by a 401 therefore sends "Bearer old", then "Bearer new".
                    val token = if (reauthenticationOptions == ReauthenticationOptions.FullReauthentication) "new" else "old"
                    return Single.just(ReAuthenticationResult(AuthenticationStatus(FenravoToken.emptyToken, OVPAuthToken(token, "")), false))
                }
            })
        }
        // Reads env, so this may only run after setUp has assigned it.
        return MccRepository(retrofit(profile.mccApiUrl).create(MccApi::class.java), provider, gson, env)
    }

    @Before
    fun setUp() {
        // shogunId appears later as accountId in the DRM query, and ovpToken appears as "Bearer
        // ovp" on the geo block request.
        env = testEnv(RuntimeEnvironment.getApplication(), profile, shogunId = "user-1", ovpToken = "ovp")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun `a video's configuration is loaded from the MCC API`() {
        server.answer("/mcc/v1/media/123", 200 to VIDEO_JSON)

        val configuration = mccRepository().getMcc("123").blockingFirst()

        assertEquals("Bearer old", server.requests.single().authorization)
        assertEquals("123", configuration.mediaId)
        assertEquals(77, configuration.parentIdAsInt)
        assertEquals("Uutiset", configuration.programName)
        assertEquals(MediaType.VIDEO_CLIP, configuration.type)
        // The playlist comes from the android stream entry, not from the http or cast entries.
        assertEquals("http://cdn.test/1.m3u8", configuration.playlistUrl)
        // The breaks string "00:01:30.500;00:05:00" becomes whole seconds: 1 min 30.5 s gives 90
        // with the fraction dropped, and 5 min gives 300.
        assertEquals(listOf(90, 300), configuration.midrollTimings)
        // The image path is the 640x360 thumbnail.
        assertEquals("http://img.test/1.jpg", configuration.imagePath)
        assertTrue(configuration.isHls && configuration.isValidContent && !configuration.isLive)
    }

    @Test
    fun `a 401 is retried once with a full reauthentication, then the error body is the answer`() {
        // The two answers are queued for one path and served in order: 401 first, then 200.
        server.answer("/mcc/v1/media/5", 401 to "{}", 200 to VIDEO_JSON)
        assertEquals("123", mccRepository().getMcc("5").blockingFirst().mediaId)
        // The first request uses the current session. Only after the 401 is a full
        // reauthentication asked for, and it happens once.
        assertEquals(listOf(ReauthenticationOptions.NoReauthentication, ReauthenticationOptions.FullReauthentication), reauthentications)
        assertEquals(listOf("Bearer old", "Bearer new"), server.requests.map { it.authorization })

        server.answer("/mcc/v1/media/6", 404 to """{"type":"error","message":"Ei löydy"}""")
        val missing = mccRepository().getMcc("6").blockingFirst()
        // The 404 body is parsed into MccResponse.Error and wrapped as the configuration instead
        // of failing the stream.
        assertEquals(MediaConfiguration(MccResponse.Error(message = "Ei löydy")), missing)
        assertFalse(missing.isValidContent)
    }

    @Test
    fun `the DRM token is read from the DASH entry`() {
        server.answer("/mcc/v1/media/123", 200 to VIDEO_JSON)
        server.answer("/mcc/v1/media/123/drm", 200 to DRM_JSON)
        val repository = mccRepository()
        val configuration = repository.getMcc("123").blockingFirst()

        // The cast throws if any kind of error token is returned.
        val token = repository.getDrmToken(configuration).blockingGet() as DrmToken.Success

        // Of the two formats in DRM_JSON, the DASH one is used; its Widevine entry supplies the
        // license and certificate URLs, and the PlayReady entry goes unused.
        assertEquals("http://cdn.test/m.mpd", token.mediaLocatorUrl)
        assertEquals("http://lic.test/wv", token.widewineLicenseServerUrl)
        assertEquals("http://lic.test/cert", token.widewineCertificateUrl)
        assertEquals("pt1", token.playToken)
        val query = server.requests.last().query!!
        // The DRM request carries the account, the device type and env's DRM device id as query
        // parameters.
        assertTrue(query, query.contains("accountId=user-1") && query.contains("deviceType=MOBILE") &&
                query.contains("deviceId=${env.options.deviceIDForDRM}"))

        // An HTTP error gives the error body; an unreadable answer gives the bad token.
        server.answer("/mcc/v1/media/123/drm", 403 to """{"message":"Ei oikeuksia"}""")
        // A 403 maps to an Error carrying the body's message, while a 200 whose body is not JSON
        // maps to BAD_DRM_TOKEN.
        assertEquals(DrmToken.Error("Ei oikeuksia"), repository.getDrmToken(configuration).blockingGet())
        server.answer("/mcc/v1/media/123/drm", 200 to "oops")
        assertEquals(DrmToken.Error.BAD_DRM_TOKEN, repository.getDrmToken(configuration).blockingGet())
    }

    @Test
    fun `access to a video is checked with the MCC API`() {
        server.answer("/mcc/v1/media/1", 200 to VIDEO_JSON)
        server.answer("/mcc/v1/media/2", 403 to "{}")
        server.answer("/mcc/v1/media/3", 500 to "{}")
        val repository = mccRepository()

        // The status sets the result: 200 gives Success, 403 gives Failed, and 500 gives Error
        // with the code as text.
        assertEquals(VideoAuthAccessResult.Success, repository.verifyUserHasAccessToContent("1").blockingGet())
        assertEquals(VideoAuthAccessResult.Failed, repository.verifyUserHasAccessToContent("2").blockingGet())
        assertEquals(VideoAuthAccessResult.Error("500"), repository.verifyUserHasAccessToContent("3").blockingGet())
    }

    @Test
    fun `the geo block check calls the media's geo block URL`() {
        val repository = GatlingRepository(retrofit(profile.gatlingApiUrl).create(GatlingApi::class.java), env)
        server.answer("/geo/1", 200 to """{"blocked":true}""")
        server.answer("/geo/2", 500 to "{}")

        // The request goes to the URL stored in the configuration; server.baseUrl ends with a
        // slash, so no slash is added before "geo".
        assertEquals(GeoBlock(true), repository.geoblock(geoblocked("${server.baseUrl}geo/1")).blockingFirst())
        assertEquals("Bearer ovp", server.requests.single().authorization)
        // A failed geo block request counts as not blocked.
        assertEquals(GeoBlock.NOT_BLOCKED, repository.geoblock(geoblocked("${server.baseUrl}geo/2")).blockingFirst())
        // Without a geo block URL no request is made.
        assertEquals(GeoBlock.NOT_BLOCKED, repository.geoblock(MediaConfiguration.NOT_FOUND).blockingFirst())
        // Only geo/1 and geo/2 were requested; NOT_FOUND made no request.
        assertEquals(2, server.requests.size)
    }

    @Test
    fun `a series' videos are listed from the Opal API, and a failure gives the failed response`() {
        server.answer("/opal/v1/videos",
            200 to """{"data":[{"id":"11","type":"video","attributes":{"display_name":"Jakso 1","parent_id":77,"internal_class":6}}],"meta":{"total":1,"count":1}}""")
        val repository = OpalApiRepository(retrofit(profile.opalApiUrl).create(OpalApi::class.java), "key")

        val videos = repository.getVideosByParentIds("77").blockingFirst()

        assertEquals("Jakso 1", videos.data.single().attributes.display_name)
        assertTrue(videos.data.single().attributes.isMovie())
        // The parent ids are sent through the filter[parent_id:in] query parameter.
        assertTrue(server.requests.single().query!!.contains("filter[parent_id:in]=77"))
        server.answer("/opal/v1/videos", 503 to "{}")
        // An HTTP failure arrives as a response marked failed, not as a stream error.
        assertTrue(repository.getVideosByParentIds("77").blockingFirst().isFailed())
    }

    @Test
    fun `analytics URLs are called, blank ones skipped`() {
        server.answer("/tnt/hit", 200 to "{}")
        // The blank second URL must make no request.
        env.logUrls(listOf("${server.baseUrl}tnt/hit?e=start", " "))
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s for the first request. The extra 100 ms then gives a request for the
        // blank URL time to arrive, so the single-entry assertion can catch it.
        while (server.requests.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)
        assertEquals(listOf("e=start"), server.requests.map { it.query })
    }

    /**
     * The replace must match VIDEO_JSON's geoblock text exactly. If that text changes, the replace
     * does nothing and the configuration stays unblocked with no URL.
     */
    private fun geoblocked(url: String) = MediaConfiguration(
        gson.fromJson(VIDEO_JSON.replace(""""geoblock":{"enabled":false,"url":""}""", """"geoblock":{"enabled":true,"url":"$url"}"""),
            MccResponse::class.java))

    companion object {
        // One clip with geo block and DRM disabled, two ad breaks, and android, http and cast
        // stream URLs; the MCC tests and geoblocked all build on it.
        val VIDEO_JSON = """
            {"type":"video",
             "clip":{
               "playback":{"mediaType":"video_clip","allowEmbed":true,"runtime":600,"breaks":"00:01:30.500;00:05:00",
                 "endCredits":580,"endCreditsActual":585,"adErrorText":"",
                 "geoblock":{"enabled":false,"url":""},"drm":{"enabled":false,"url":"","assetId":""},
                 "media":{"images":{"thumbnail":{"640x360":"http://img.test/1.jpg"}},
                   "streamUrls":{"android":{"url":"http://cdn.test/1.m3u8","withCredentials":false},
                     "http":{"url":"http://cdn.test/1.mp4","withCredentials":false},
                     "cast":{"url":"http://cdn.test/c.m3u8","withCredentials":false}}}},
               "metadata":{"parentId":77,"programName":"Uutiset","description":"Kuvaus","ageLimit":12},
               "buffer":{"min":1,"max":2},
               "passthroughVariables":{"nid":"123","series_id":"9"}}}
        """.trimIndent()

        // An HLS entry without DRM and a DASH entry carrying PlayReady and Widevine licence data,
        // followed by the play session fields.
        val DRM_JSON = """
            {"emp":{"formats":[{"format":"HLS","mediaLocator":"http://cdn.test/m.m3u8"},
              {"format":"DASH","mediaLocator":"http://cdn.test/m.mpd",
               "drm":{"com.microsoft.playready":{"licenseServerUrl":"http://lic.test/pr"},
                      "com.widevine.alpha":{"licenseServerUrl":"http://lic.test/wv","certificateUrl":"http://lic.test/cert"}}}],
              "playSessionId":"ps1","playToken":"pt1","productId":"p1"}}
        """.trimIndent()
    }
}
