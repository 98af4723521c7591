/*
 * Tests registration sync against the local SpnsServer. Each test resets the client's singletons,
 * points the client at the server, and builds the client through spns(). Some tests seed
 * preferences with a device secret, a token, the current app version and a last full sync date,
 * which imitates an already registered device. That seeding decides the branch under test: a tag
 * sync under the device secret, a bare ping, or a full resync when the stored token differs.
 * awaitRequests returns once the requests have arrived and the client's executor is idle, so
 * stored answers such as the device secret can be asserted.
 */
package com.zallavex.spns.client.android

import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpnsRegistrationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = SpnsServer()
    private lateinit var preferences: SPNSPreferences

    @Before fun setUp() {
        preferences = SpnsTestEnv.reset(context, server)
    }

    /**
     * Closing the socket makes the server's accept throw, which ends its listening thread.
     */
    @After fun tearDown() = server.close()

    /**
     * The app secret given here reappears in the Basic authorization header of a first
     * registration.
     */
    private fun spns() = SPNS.getInstance(context, SPNSConfiguration("123", "app-secret", false))

    /**
     * The tags are compared as sets, so the order the client writes them in does not matter.
     */
    private fun JSONArray.toSet() = (0 until length()).map { getString(it) }.toSet()

    @Test fun registrationSendsTokenAndTagsAndKeepsTheDeviceSecret() {
        // The 201 status and the device secret header are what the client reads from a first
        // registration and stores.
        server.code = 201
        server.headers = mapOf("X-SPNS-Device-Secret" to "device-1")
        spns().editRegistration().enablePush().addTag("Breaking").commit()

        val request = server.awaitRequests(1).single()
        assertEquals("PUT", request.method)
        // Without a device secret, the sync goes to the path named by the stub's push service
        // type, "android".
        assertEquals("/api/sync/android", request.path)
        // The expected header encodes "secret:app-secret" without line breaks.
        assertEquals("Basic " + Base64.encodeToString("secret:app-secret".toByteArray(), Base64.NO_WRAP), request.authorization)
        val body = JSONObject(request.body)
        assertEquals("token-1", body.getString("token"))
        assertEquals(true, body.getBoolean("push_enabled"))
        assertEquals(setOf("Breaking"), body.getJSONArray("tags").toSet())
        assertEquals("device-1", preferences.deviceSecret)
        // A successful commit leaves no unsynced changes behind.
        assertFalse(preferences.hasDirtyData())
    }

    @Test fun subscribingToATopicSyncsTheTagsUnderTheDeviceSecret() {
        val spns = spns()
        // Together, these four values make the client treat the device as registered and synced,
        // with the same token and app version it would report now.
        preferences.setDeviceSecret("device-1")
        preferences.setRegistrationId("token-1")
        preferences.setAppVersion(SPNSCommonUtility.getAppVersionCode(context))
        preferences.setLastFullSyncDate()
        preferences.tags = setOf("Breaking")

        spns.editRegistration().addTag("Maggio").commit()

        val request = server.awaitRequests(1).single()
        assertEquals("/api/sync/device-1", request.path)
        // Once the device secret is in the path, no authorization header is sent.
        assertEquals(null, request.authorization)
        assertEquals(setOf("Breaking", "Maggio"), JSONObject(request.body).getJSONArray("tags").toSet())
        // The merged tag set is kept locally as well as sent.
        assertEquals(setOf("Breaking", "Maggio"), spns.tags)
    }

    @Test fun pingGoesToThePingServerWhenNoSyncIsDue() {
        val spns = spns()
        preferences.setDeviceSecret("device-1")
        preferences.setRegistrationId("token-1")
        preferences.setAppVersion(SPNSCommonUtility.getAppVersionCode(context))
        // With no edits and a recent full sync, the client only pings, and the ping goes to the
        // ping server URL.
        preferences.setLastFullSyncDate()

        spns.ping()

        val request = server.awaitRequests(1).single()
        assertEquals("GET", request.method)
        assertEquals("/api/ping/device-1", request.path)
    }

    @Test fun aNewTokenForcesAFullRegistration() {
        val spns = spns()
        preferences.setDeviceSecret("device-1")
        // The stored token differs from the "token-1" the stub returns, so a ping turns into a
        // full sync that carries the new token.
        preferences.setRegistrationId("old-token")
        preferences.setAppVersion(SPNSCommonUtility.getAppVersionCode(context))
        preferences.setLastFullSyncDate()

        spns.ping()

        val request = server.awaitRequests(1).single()
        assertEquals("/api/sync/device-1", request.path)
        assertEquals("token-1", JSONObject(request.body).getString("token"))
    }

    @Test fun tagsLongerThanTheServerTakesAreRejected() {
        val editor = spns().editRegistration()
        // Tags of 191 characters are accepted and tags of 192 are rejected, which puts the limit
        // at 191.
        editor.addTag("x".repeat(191))
        assertThrows(SPNSTagNameTooLongException::class.java) { editor.addTag("x".repeat(192)) }
    }

    @Test fun theEngineTakesTheGeotagProviderOfItsLocationManager() {
        assertEquals(SPNSAndroidGeocoderGeotagProvider::class.java, (spns() as SPNSEngine).geotagProvider)
    }
}
