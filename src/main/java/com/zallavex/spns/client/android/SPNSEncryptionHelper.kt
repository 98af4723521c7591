/*
 * Decrypts pushed payloads with a device key pair kept in SPNSPreferences. ensureKeys creates the
 * key pair and the 16-byte auth secret on first use and stores all three together. getPublicKeyStr
 * and getAuthSecretStr hand these to the registration. decryptFromJwt parses the sender's header,
 * agrees a shared secret with the sender's ephemeral key, derives the content key with concatKdf
 * and decrypts with AES-GCM. Every entry point goes through ensureKeys, and @Synchronized makes
 * concurrent callers of ensureKeys run one at a time.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.util.Base64
import org.json.JSONObject
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Payload encryption: the device keeps a P-256 key pair and an auth secret, sends the public key
 * and the secret with the registration, and the server sends the message extras as a compact JWE
 * (alg ECDH-ES, enc A128GCM or A256GCM) in "SPNS-Encrypted-Payload".
 */
internal object SPNSEncryptionHelper {
    private const val PAYLOAD_KEY = "SPNS-Encrypted-Payload"
    private const val PRIVATE_KEY = "encryptionPrivateKey"
    private const val PUBLIC_KEY = "encryptionPublicKey"
    private const val AUTH_SECRET = "encryptionAuthSecret"
    /**
     * base64url form used inside JWE: URL-safe alphabet, no '=' padding, no line breaks. The
     * stored keys at 161 and 168 use the standard alphabet instead, so the two encodings must not
     * be swapped.
     */
    private const val B64 = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    /**
     * An absent key or an empty value both mean the extras arrived as plain text.
     */
    fun isPayloadEncrypted(rawData: Map<String, String>): Boolean = !rawData[PAYLOAD_KEY].isNullOrEmpty()

    /**
     * The public key as an uncompressed P-256 point, base64url.
     */
    fun getPublicKeyStr(context: Context): String? {
        // Null when the keys could not be set up; otherwise 65 bytes from encodePoint, encoded as
        // base64url.
        val publicKey = ensureKeys(context)?.first ?: return null
        return Base64.encodeToString(encodePoint(publicKey), B64)
    }

    /**
     * ensureKeys runs first because the secret is written together with the key pair; if key setup
     * failed, the secret is not read and null is returned.
     */
    fun getAuthSecretStr(context: Context): String? = ensureKeys(context)?.let {
        SPNSPreferences.getInstance(context).getString(AUTH_SECRET, null)
    }

    @Throws(SPNSException::class)
    fun decryptFromJwt(context: Context, jwt: String): Map<String, String> {
        try {
            val parts = jwt.split('.')
            // The parts are header, encrypted key, IV, ciphertext and tag. With ECDH-ES the agreed
            // key is used directly, so parts[1] is never read.
            if (parts.size != 5) throw SPNSException("The encrypted payload is not a compact JWE")
            val header = JSONObject(String(Base64.decode(parts[0], B64), Charsets.UTF_8))
            val enc = header.getString("enc")
            val keyLength = when (enc) {
                "A128GCM" -> 16
                "A256GCM" -> 32
                else -> throw SPNSException("Unsupported payload encryption: $enc")
            }
            if (header.getString("alg") != "ECDH-ES") throw SPNSException("Unsupported key agreement: ${header.getString("alg")}")

            val (publicKey, privateKeyBytes) = ensureKeys(context) ?: throw SPNSException("No encryption keys")
            val epk = header.getJSONObject("epk")
            // epk x and y are unsigned big-endian bytes, so BigInteger(1, …) keeps them positive.
            // The curve parameters come from this device's own P-256 key.
            val senderKey = KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(
                ECPoint(BigInteger(1, Base64.decode(epk.getString("x"), B64)), BigInteger(1, Base64.decode(epk.getString("y"), B64))),
                publicKey.params))
            val agreement = KeyAgreement.getInstance("ECDH")
            agreement.init(KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(privateKeyBytes)))
            agreement.doPhase(senderKey, true)

            // optString gives an empty string when apu or apv is absent, and that decodes to zero
            // bytes written with a zero length.
            val cek = concatKdf(agreement.generateSecret(), enc, header.optString("apu"), header.optString("apv"), keyLength)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // parts[2] is the IV, and the tag length is 128 bits.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(cek, "AES"), GCMParameterSpec(128, Base64.decode(parts[2], B64)))
            // The AAD is the header exactly as received; re-encoding it would change the bytes and
            // make the tag check fail.
            cipher.updateAAD(parts[0].toByteArray(Charsets.US_ASCII))
            // Java's GCM expects the tag appended to the ciphertext. A tag mismatch makes doFinal
            // throw, and the catch below wraps that error.
            val plain = cipher.doFinal(Base64.decode(parts[3], B64) + Base64.decode(parts[4], B64))

            val json = JSONObject(String(plain, Charsets.UTF_8))
            // Every top-level value becomes a string through toString, so a nested object arrives
            // as its JSON text.
            return json.keys().asSequence().associateWith { json.get(it).toString() }
        } catch (e: SPNSException) {
            // Rethrown unchanged so its specific message is kept; JSON, Base64 and crypto errors
            // are wrapped below.
            throw e
        } catch (e: Exception) {
            throw SPNSException("Failed to decrypt the push payload", e)
        }
    }

    /**
     * RFC 7518 4.6.2 Concat KDF with SHA-256, AlgorithmID = enc.
     */
    private fun concatKdf(z: ByteArray, enc: String, apu: String, apv: String, keyLength: Int): ByteArray {
        // A 4-byte big-endian length followed by the bytes. For example, "A128GCM" becomes 00 00
        // 00 07 followed by 7 ASCII bytes.
        fun lengthPrefixed(bytes: ByteArray) = ByteBuffer.allocate(4).putInt(bytes.size).array() + bytes
        val digest = MessageDigest.getInstance("SHA-256")
        // Round counter 1. One SHA-256 digest gives 32 bytes, enough for either key length, so no
        // second round is needed.
        digest.update(byteArrayOf(0, 0, 0, 1))
        digest.update(z)
        digest.update(lengthPrefixed(enc.toByteArray(Charsets.US_ASCII)))
        digest.update(lengthPrefixed(Base64.decode(apu, B64)))
        digest.update(lengthPrefixed(Base64.decode(apv, B64)))
        // SuppPubInfo is the key length in bits: 16 gives 128 and 32 gives 256.
        digest.update(ByteBuffer.allocate(4).putInt(keyLength * 8).array())
        return digest.digest().copyOf(keyLength)
    }

    private fun encodePoint(key: ECPublicKey): ByteArray {
        fun coordinate(value: BigInteger): ByteArray {
            // toByteArray is two's complement, so it may carry an extra leading zero (33 bytes) or
            // be short. A 33-byte value keeps its last 32 bytes; a 30-byte value gets two zero
            // bytes in front.
            val bytes = value.toByteArray()
            return if (bytes.size >= 32) bytes.copyOfRange(bytes.size - 32, bytes.size) else ByteArray(32 - bytes.size) + bytes
        }
        // The leading 4 marks an uncompressed point: 1 + 32 + 32 = 65 bytes.
        return byteArrayOf(4) + coordinate(key.w.affineX) + coordinate(key.w.affineY)
    }

    /**
     * The stored key pair (made and stored on first use) as the public key and the PKCS#8 private
     * key; null when no key can be made.
     */
    @Synchronized
    private fun ensureKeys(context: Context): Pair<ECPublicKey, ByteArray>? {
        val preferences = SPNSPreferences.getInstance(context)
        try {
            val storedPublic = preferences.getString(PUBLIC_KEY, null)
            val storedPrivate = preferences.getString(PRIVATE_KEY, null)
            // Only a stored pair is reused. If either entry is missing, a new pair and a new auth
            // secret replace all three entries.
            if (storedPublic != null && storedPrivate != null) {
                val publicKey = KeyFactory.getInstance("EC")
                    .generatePublic(X509EncodedKeySpec(Base64.decode(storedPublic, Base64.DEFAULT))) as ECPublicKey
                return publicKey to Base64.decode(storedPrivate, Base64.DEFAULT)
            }
            val generator = KeyPairGenerator.getInstance("EC")
            generator.initialize(ECGenParameterSpec("secp256r1"))
            val keyPair = generator.generateKeyPair()
            val authSecret = ByteArray(16).also { SecureRandom().nextBytes(it) }
            preferences.putString(PUBLIC_KEY, Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP))
            preferences.putString(PRIVATE_KEY, Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP))
            preferences.putString(AUTH_SECRET, Base64.encodeToString(authSecret, B64))
            preferences.apply()
            // The fresh keys are returned directly rather than read back from preferences.
            return keyPair.public as ECPublicKey to keyPair.private.encoded
        } catch (e: Exception) {
            // Any failure, such as no EC provider or an unreadable stored key, is logged and
            // turned into null, which callers treat as having no keys.
            SPNSLog.e("Failed to set up the payload encryption keys", e)
            return null
        }
    }
}
