/*
 * Checks core platform rules against fixed inputs: backend profile URLs, how MediaConfiguration
 * reads a configuration response, online rights, analytics placeholders, OVP token roles and ad
 * site sections, and Java serialization of paywall and book objects. Configuration JSON is parsed
 * by the shared gson instance and wrapped by configuration(). Environments come from testEnv with
 * a custom profile. serializedAndBack writes an object to bytes and reads a copy back. Apart from
 * gson, the tests share no state.
 */
package fi.pridarel.core

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import fi.pridarel.core.base.utils.BackendProfileFactory
import fi.pridarel.core.base.utils.helpers.WebUtils
import fi.pridarel.core.cos.other.OnlineRights
import fi.pridarel.core.cos.other.Product
import fi.pridarel.core.dealer.data.LinkTarget
import fi.pridarel.core.dealer.data.PaywallButton
import fi.pridarel.core.dealer.data.PaywallButtonLink
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.mcc.MccResponse
import fi.pridarel.core.mcc.mccResponseDeserializer
import fi.pridarel.core.opal.domain.OpalBook
import fi.pridarel.core.opal.domain.OpalBookAttributes
import fi.pridarel.core.opal.domain.OpalBookAttributesCategoryV2
import fi.pridarel.core.opal.domain.OpalCategoryAttributesMetaData
import fi.pridarel.core.ovpauth.OVPAuthToken
import fi.pridarel.core.player.AdProfile
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Base64
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlatformRulesTest {

    /**
     * Registers mccResponseDeserializer for MccResponse, so every configuration() call parses
     * through it instead of Gson's reflective reading.
     */
    private val gson = GsonBuilder().registerTypeAdapter(MccResponse::class.java, mccResponseDeserializer).create()

    private fun configuration(json: String) = MediaConfiguration(gson.fromJson(json, MccResponse::class.java))

    @Test
    fun `the production profile maps each URL to its API, and the custom one puts all on one server`() {
        val production = BackendProfileFactory.getProductionProfile()
        assertEquals("https://mcc.ovp.media.example", production.mccApiUrl)
        assertEquals("https://opal.ovp.media.example", production.opalApiUrl)
        assertEquals("https://structure-api.ruutu.example/api/", production.structureApiUrl)
        assertEquals("Production", production.loginAPIsEnv)
        assertTrue(production.useProdAPIKeys)

        // A custom base URL is used as the root for the services: its mcc URL is the base plus
        // mcc/. The login environment is Custom, production keys are off, and Custom is not listed
        // in capiEnvironments.
        val custom = BackendProfileFactory.getCustomProfile("http://127.0.0.1:8080/")
        assertEquals("http://127.0.0.1:8080/mcc/", custom.mccApiUrl)
        assertEquals("Custom", custom.loginAPIsEnv)
        assertFalse(custom.useProdAPIKeys)
        assertFalse("Custom" in BackendProfileFactory.capiEnvironments)
    }

    @Test
    fun `stream, break and ad server choices of a configuration`() {
        val video = PlatformClientsTest.VIDEO_JSON
        // A blank android URL passes the choice on to the HLS audio URL.
        val audio = configuration(video.replace("video_clip", "audio_podcast")
            .replace(""""android":{"url":"http://cdn.test/1.m3u8"""", """"android":{"url":" """")
            .replace(""""http":""", """"audioHls":{"url":"http://cdn.test/a.m3u8","withCredentials":false},"http":"""))
        // The expected URL is the audioHls one inserted above, so the android URL holding only a
        // space was passed over.
        assertEquals("http://cdn.test/a.m3u8", audio.playlistUrl)
        assertTrue(audio.isAudio && audio.isHls)

        // One unreadable break empties the list.
        assertEquals(listOf<Int>(), configuration(video.replace("00:05:00", "later")).midrollTimings)

        val withAds = configuration(video.replace(""""type":"video",""",
            """"type":"video","freewheelAdTags":{"network_id":"x","sponsored_ids":"1, 2","profiles":{"audio_android":"a","video_android":"v"},"server_url":"fw.test","video_asset_custom_id":"as"},"""))
        assertEquals("https://fw.test", withAds.freeWheelServerUrl)
        // network_id x is not a number, so the integer reading is expected to fall back to 0.
        assertEquals(0, withAds.freeWheelNetworkIdAsInt)
        // The ids 1, 2 are split at the comma without trimming, which leaves a leading space on
        // the second.
        assertEquals(listOf("1", " 2"), withAds.freeWheelSponsoredIds)
        // A video type takes the video_android profile, v, not the audio one.
        assertEquals("v", withAds.freeWheelVideoProfile)

        // An unknown type reads as an error.
        assertEquals(MediaConfiguration(MccResponse.Error()), configuration("""{"type":"podcast"}"""))
    }

    @Test
    fun `online rights decide premium, priority product and the rights text`() {
        val now = DateTime.now()
        val validFree = OnlineRights("free", Product("1"), now.minusDays(1), now.plusDays(1))
        val upcomingPaid = OnlineRights("paid", Product("2"), now.plusDays(1), now.plusDays(9))
        // The rights windows are set relative to now. An open free right outweighs an upcoming
        // paid one. A paid right alone makes content premium even before its window opens, and an
        // empty list is not premium.
        assertFalse(OnlineRights.premium(listOf(upcomingPaid, validFree)))
        assertTrue(OnlineRights.premium(listOf(upcomingPaid)))
        assertFalse(OnlineRights.premium(listOf()))

        // Product 2687403 loses to product 3 wherever 3 is present, yet it is still returned when
        // it is the only product.
        assertEquals("3", OnlineRights.highestPriorityProduct(listOf(Product("2687403"), Product("3"), Product("2687403"))).productId)
        assertEquals("2687403", OnlineRights.highestPriorityProduct(listOf(Product("2687403"))).productId)

        // The paid window closes 3 hours 1 minute from now and the expected text holds 3, so the
        // leftover minute is dropped.
        val validPaid = OnlineRights("paid", Product("2"), now.minusDays(1), now.plusHours(3).plusMinutes(1))
        assertEquals("Katsottavissa 3 tuntia jäljellä", OnlineRights.onlineRights("Katsottavissa ", listOf(validPaid)))
        val parsed = OnlineRights.parseItem(ObjectMapper().readTree(
            """{"type":"paid","product":"2","from":"2099-01-02T10:00:00Z","to":"2099-02-01T10:00:00Z"}"""))
        // A window that has not started gets a different text with its start time. A 10:00 UTC
        // start is expected as 12.00, so the check relies on a default zone two hours ahead of UTC
        // at that time of year.
        assertEquals("Tulossa katsottavissa 2.1.2099 klo 12.00", OnlineRights.onlineRights("Katsottavissa ", listOf(parsed)))
    }

    @Test
    fun `analytics placeholders - fixed keys win over passthrough values, defaults fill the gaps`() {
        val context = RuntimeEnvironment.getApplication()
        val profile = BackendProfileFactory.getCustomProfile("http://127.0.0.1:1/")
        val anonymous = testEnv(context, profile).getAnalyticsPlaceholders(
            mapOf("player_name" to "x", "m4_program_id" to "p1", "duration" to "60"))

        // player_name in the map is x, yet the result holds the options' player name, so the fixed
        // key wins. Below, m4_program_id passes through, and with no content_length given,
        // duration 60 fills it.
        assertEquals(testEnv(context, profile).options.playerName, anonymous["player_name"])
        assertEquals("p1", anonymous["m4_program_id"])
        assertEquals("", anonymous["m4_production_id"])
        assertEquals("60", anonymous["content_length"])
        // Without a shogunId the scapi_id is anon. Products is empty, and eid has nothing after
        // its prefix.
        assertEquals("anon", anonymous["scapi_id"])
        assertEquals("1", anonymous["pne"])
        assertEquals("", anonymous["products"])
        assertEquals("androidappsetid:", anonymous["eid"])
        assertFalse(anonymous.containsKey("said"))

        // Here content_length 5 is given and wins over duration 60.
        val user = testEnv(context, profile, shogunId = "user-1").getAnalyticsPlaceholders(mapOf("content_length" to "5", "duration" to "60"))
        // A signed-in user's scapi_id is the MD5 of the shogunId instead of anon.
        assertEquals(WebUtils.md5("user-1"), user["scapi_id"])
        assertEquals("5", user["content_length"])
    }

    @Test
    fun `the token's role decides rights, and the ad site section names platform and role`() {
        // Builds a three-part token from a none-algorithm header and the given payload, each
        // base64url-encoded without padding, followed by a literal sig segment.
        fun jwt(payload: String) = listOf("""{"alg":"none"}""", payload)
            .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) } + ".sig"
        val exp = System.currentTimeMillis() / 1000 + 3600
        val limited = OVPAuthToken(jwt("""{"role":"Subscribed_Limited_User","ent":["suplaloisto"],"exp":$exp}"""), "")
        // The limited role with the suplaloisto entitlement has subscription rights and a watch
        // limit, but still sees ads.
        assertTrue(limited.isValid() && limited.hasSubscriptionRights() && limited.userWithWatchLimit() && limited.hasSuplaLoisto())
        assertFalse(limited.showUserNoAds())
        // exp minus 7200 lies one hour in the past, so this token is expected to be invalid.
        assertFalse(OVPAuthToken(jwt("""{"role":"Subscribed_User","exp":${exp - 7200}}"""), "").isValid())
        assertEquals("Non_Logged_In_User", OVPAuthToken.emptyToken.getUserRole())

        val options = testEnv(RuntimeEnvironment.getApplication(), BackendProfileFactory.getCustomProfile("http://127.0.0.1:1/")).options
        val configuration = configuration(PlatformClientsTest.VIDEO_JSON)
        // The site section is expected to join TestOptions' fwSite hs_fw, Android_Phone and the
        // role. An empty role falls back to Non_Logged_In_User.
        assertEquals("hs_fw_Android_Phone_Subscribed_Limited_User", AdProfile(configuration, options, limited.getUserRole()).siteSection)
        assertEquals("hs_fw_Android_Phone_Non_Logged_In_User", AdProfile(configuration, options, "").siteSection)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> serializedAndBack(value: T): T {
        // use closes the object stream, writing out its buffer before toByteArray copies the
        // bytes. also hands back the byte stream itself.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
        return ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as T
    }

    @Test
    fun `a paywall button and its link target with a JSON body go through Java serialization`() {
        // The link target carries a Gson JSON tree as its body, so the round trip must rebuild
        // that tree equal to the original.
        val target = LinkTarget("https://checkout.example/order", "submit", "POST", JsonParser.parseString("""{"plan":"p1"}"""))
        val button = PaywallButton("cart", false, true, false,
            PaywallButtonLink("submit", target, "https://checkout.example", "Tilaa", true, false, false))
        assertEquals(button, serializedAndBack(button))
    }

    @Test
    fun `a book with second-version categories goes through Java serialization`() {
        val category = OpalBookAttributesCategoryV2("c1", "Historia", "genre", null, 1, null, OpalCategoryAttributesMetaData("#203040"))
        val book = OpalBook("b1", "book", OpalBookAttributes("Aino Kallio", null, null, "Talvisota", 3600, listOf("history"),
            listOf(category), null, null, null, null, true, "talvisota", listOf()))
        assertEquals(book, serializedAndBack(book))
    }
}
