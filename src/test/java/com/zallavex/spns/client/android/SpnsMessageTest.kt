/*
 * Covers the SPNS message path: parsing push data into a message, decrypting an encrypted payload
 * with the device key, reporting an opened notification to the server, and the proxy activity's
 * handling of an empty intent. encrypt acts as the sender, building a compact JWE to the device's
 * public key so that decryption is checked end to end.
 */
package com.zallavex.spns.client.android

import android.content.Intent
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class SpnsMessageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = SpnsServer()

    @After fun tearDown() = server.close()

    @Test fun fieldsAreUrlDecodedAndABadRequestIdStaysAnExtra() {
        // "x12" is not a number, so requestId stays null and the pair remains among the extras.
        // The title is taken out of the extras and URL-decoded, '+' decodes to a space, and "%zz"
        // cannot be decoded, so that entry is dropped.
        val message = SPNSMessageParser.parseMessage(context, mutableMapOf("SPNS-Request-Id" to "x12",
            "SPNS-Message-Title" to "Uusi%20juttu", "section" to "kotimaa+uutiset", "broken" to "%zz"), 0, 0, 0L, 0, false)
        assertNull(message.requestId)
        assertEquals("Uusi juttu", message.title)
        assertEquals(mapOf("SPNS-Request-Id" to "x12", "section" to "kotimaa uutiset"), message.extraData)
    }

    @Test fun anEncryptedPayloadIsDecryptedWithTheDeviceKey() {
        // Here reset is given no server, and encryption is switched on before the device's public
        // key is read back as URL-safe Base64.
        SpnsTestEnv.reset(context, null).setEncryptionEnabled(true)
        val devicePoint = Base64.decode(SPNSEncryptionHelper.getPublicKeyStr(context), Base64.URL_SAFE)
        val jwe = encrypt("""{"articleId":"a1","tag":"view"}""", devicePoint)

        // The decrypted JSON's fields become extraData.
        val message = SPNSMessageParser.parseMessage(context, mutableMapOf("SPNS-Encrypted-Payload" to jwe), 0, 0, 0L, 0)
        assertEquals(mapOf("articleId" to "a1", "tag" to "view"), message.extraData)
    }

    @Test fun anOpenedNotificationIsReportedToTheServer() {
        val preferences = SpnsTestEnv.reset(context, server)
        preferences.setSpnsConfiguration(SPNSConfiguration("123", "app-secret", false))
        preferences.setDeviceSecret("device-1")
        // The proxy is started with request id 42 in its extra, and starting it sends the delivery
        // report.
        Robolectric.buildActivity(SPNSProxyActivity::class.java,
            Intent().putExtra("com.zallavex.spns.client.android.requestId", 42L)).setup()

        val request = server.awaitRequests(1).single()
        assertEquals("/api/delivery/device-1", request.path)
        // The body is a JSON array of status entries. The first entry reports request 42 as
        // OPENED.
        val status = JSONArray(request.body).getJSONObject(0)
        assertEquals(42, status.getInt("request"))
        assertEquals("OPENED", status.getString("event"))
    }

    @Test fun theProxyOpenedWithoutExtrasFinishes() {
        // With no extras, the proxy finishes itself as soon as it is set up.
        val proxy = Robolectric.buildActivity(SPNSProxyActivity::class.java, Intent()).setup().get()
        assertTrue(proxy.isFinishing)
    }

    /** The server's side: a compact JWE (ECDH-ES, A128GCM) to the device's P-256 key. */
    private fun encrypt(payload: String, devicePoint: ByteArray): String {
        // All JWE parts are unpadded URL-safe Base64 with no line breaks.
        val b64 = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val ephemeral = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val params = (ephemeral.public as ECPublicKey).params
        // devicePoint is an uncompressed point: one prefix byte, then x in bytes 1–32 and y in
        // bytes 33–64. The device key reuses the P-256 params of the ephemeral key.
        val deviceKey = KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(ECPoint(
            BigInteger(1, devicePoint.copyOfRange(1, 33)), BigInteger(1, devicePoint.copyOfRange(33, 65))), params))
        val z = KeyAgreement.getInstance("ECDH").apply { init(ephemeral.private); doPhase(deviceKey, true) }.generateSecret()
        fun int(i: Int) = ByteBuffer.allocate(4).putInt(i).array()
        // Concat KDF with one SHA-256 round over: counter 1, the shared secret, the algorithm id
        // "A128GCM" after its 4-byte length 7, zero lengths for the two party infos, and a key
        // length of 128 bits. The first 16 bytes of the digest are the content key.
        val cek = MessageDigest.getInstance("SHA-256")
            .digest(int(1) + z + int(7) + "A128GCM".toByteArray() + int(0) + int(0) + int(128)).copyOf(16)
        // BigInteger.toByteArray can add a leading sign byte, giving 33 bytes; keeping the last 32
        // removes it.
        fun coordinate(v: BigInteger) = Base64.encodeToString(v.toByteArray().let { it.copyOfRange(it.size - 32, it.size) }, b64)
        val w = (ephemeral.public as ECPublicKey).w
        val header = Base64.encodeToString(JSONObject().put("alg", "ECDH-ES").put("enc", "A128GCM")
            .put("epk", JSONObject().put("kty", "EC").put("crv", "P-256").put("x", coordinate(w.affineX)).put("y", coordinate(w.affineY)))
            .toString().toByteArray(), b64)
        // The IV is the 12 bytes 0 to 11.
        val iv = ByteArray(12) { it.toByte() }
        val sealed = Cipher.getInstance("AES/GCM/NoPadding").apply {
            // The additional authenticated data is the header's Base64 text, not the JSON it
            // encodes.
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(cek, "AES"), GCMParameterSpec(128, iv)); updateAAD(header.toByteArray())
        }.doFinal(payload.toByteArray())
        // GCM output is the ciphertext followed by a 16-byte tag. The compact form joins, with
        // dots: header, an empty encrypted key (ECDH-ES uses the agreed key directly), IV,
        // ciphertext and tag.
        return listOf(header, "", Base64.encodeToString(iv, b64), Base64.encodeToString(sealed.copyOf(sealed.size - 16), b64),
            Base64.encodeToString(sealed.copyOfRange(sealed.size - 16, sealed.size), b64)).joinToString(".")
    }
}
