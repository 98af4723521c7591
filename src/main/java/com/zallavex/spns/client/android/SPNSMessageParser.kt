/*
 * Turns the raw key-value payload of an incoming push message into an SPNSMessageData. Known SPNS
 * keys are moved into dedicated fields and removed from the caller's map, and each remaining value
 * is URL-decoded into the extras. An encrypted payload entry is replaced by its decrypted pairs.
 * The short overload decides the encryption flag itself, while the other takes it from the caller.
 */
package com.zallavex.spns.client.android

import android.content.Context
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object SPNSMessageParser {
    @Throws(SPNSException::class)
    fun parseMessage(
        context: Context,
        rawData: MutableMap<String, String>,
        originalPriority: Int,
        priority: Int,
        sentTime: Long,
        ttl: Int
    ): SPNSMessageData {
        // Encryption requires both the engine setting and a payload recognized as encrypted. With
        // encryption off, an SPNS-Encrypted-Payload entry is kept as a plain decoded extra.
        val isEncrypted : Boolean = SPNSEngineUtility.isEncryptionEnabled(context) &&
                SPNSEncryptionHelper.isPayloadEncrypted(rawData)
        return parseMessage(
            context,
            rawData,
            originalPriority,
            priority,
            sentTime,
            ttl,
            isEncrypted
        )
    }

    @JvmStatic
    @Throws(SPNSException::class)
    fun parseMessage(
        context: Context,
        rawData: MutableMap<String, String>,
        originalPriority: Int,
        priority: Int,
        sentTime: Long,
        ttl: Int,
        isEncrypted: Boolean
    ): SPNSMessageData{
        // Retrieve the optional request id from extra data
        var id: Long? = null
        val idString : String? = rawData["SPNS-Request-Id"]
        if (idString != null && idString.isNotEmpty()) {
            try {
                // The key is removed only after a successful parse, so a value such as "abc" stays
                // in the raw data and ends up among the extras.
                id = idString.toLong()
                rawData.remove("SPNS-Request-Id")
            } catch (exception: NumberFormatException) {
                // Invalid request ids are ignored
            }
        }

        // Retrieve optional predefined fields from extra data
        val title: String? = this.getAndRemoveDecodedValue(rawData, "SPNS-Message-Title")
        val subtitle: String? = this.getAndRemoveDecodedValue(rawData, "SPNS-Message-Subtitle")
        val imageUrl: String? = this.getAndRemoveDecodedValue(rawData, "SPNS-Image-URL")
        // getAndRemoveDecodedValue already yields null for a missing key, so the containsKey check
        // only skips the call.
        val text: String? = if (rawData.containsKey("SPNS-Message-Text")) this.getAndRemoveDecodedValue(rawData,
            "SPNS-Message-Text"
        ) else null


        // Add all remaining extra data as full key-value pairs
        val decryptedData : MutableMap<String, String> = HashMap(rawData.size)
        // Iterate over a copy since keys may be removed from the raw data
        for (key : String in rawData.keys.toList()) {
            // The decrypted pairs go into the same map as the plain entries. A key present in both
            // keeps whichever value is written last in iteration order.
            if ("SPNS-Encrypted-Payload" == key && isEncrypted) {
                // Special handling if full payload is encrypted
                val extras : Map<String, String> = SPNSEncryptionHelper.decryptFromJwt(context, rawData[key]!!)
                decryptedData.putAll(extras)

                // Do not include SPNS-Encrypted-Payload to decrypted extras
                rawData.remove(key)
            } else {
                // Otherwise add the key and decoded value to message
                val decodedValue : String? = this.getDecodedValue(rawData, key)
                // A value that fails to decode comes back null and is left out of the extras.
                if (decodedValue != null) {
                    decryptedData[key] = decodedValue
                }
            }
        }

        return SPNSMessageData(
            requestId = id,
            extras = decryptedData,
            title = title,
            subtitle = subtitle,
            text = text,
            imageUrl = imageUrl,
            originalPriority = originalPriority,
            priority = priority,
            sentTime = sentTime,
            ttl = ttl,
            isEncrypted = isEncrypted
        )
    }

    fun getDecodedValue(data: Map<String, String>, key: String): String? {
        return this.decodeValue(key, data[key])
    }

    /**
     * Removing the key keeps predefined fields such as the title out of the later extras loop.
     */
    fun getAndRemoveDecodedValue(data: MutableMap<String, String>, key: String): String? {
        return this.decodeValue(key, data.remove(key))
    }

    fun decodeValue(key: String, urlEncodedValue: String?): String? {
        var decodedValue: String? = null
        if (urlEncodedValue != null) {
            try {
                // URLDecoder turns '+' into a space and decodes percent escapes, so "a+b%21"
                // becomes "a b!". A malformed escape like "%zz" throws IllegalArgumentException,
                // which the catch below handles, and null is returned.
                decodedValue = URLDecoder.decode(urlEncodedValue, "UTF-8")
            } catch (exception: UnsupportedEncodingException) {
                if (SPNSLog.LOG_ENABLED) {
                    java.lang.String.format(
                        "Invalid URL encoded format of extra data '%s': %s",
                        key,
                        urlEncodedValue
                    )
                }
            } catch (exception: RuntimeException) {
                if (SPNSLog.LOG_ENABLED) {
                    SPNSLog.w(
                        "Invalid URL encoded format of extra data '%s': %s",
                        key,
                        urlEncodedValue
                    )
                }
            }
        }
        return decodedValue
    }
}
