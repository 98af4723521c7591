/*
 * Fetches the remote SPNS configuration as JSON from a path built from the SPNS secret and parses
 * it into an SPNSRemoteConfiguration. It can also rebuild the same kind of object from values
 * already stored in preferences, which serves as the cached result. The overrides declare that the
 * call is authenticated, that both 200 and 304 count as acceptable, and that it neither sets nor
 * clears the dirty-data flag. Parsing walks the top-level object and hands each known section to
 * parseConfigurationItem, which picks the encryption or the regular field reader by the item's
 * runtime type.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.net.Uri
import android.util.JsonReader
import com.zallavex.spns.client.android.inbox.R

import java.io.IOException
import java.io.StringReader
import java.net.HttpURLConnection

class SPNSConfigurationApiCall @Throws(SPNSConfigurationException::class)
constructor(context: Context, preferences: SPNSGlobalPreferences) : SPNSCachingApiCall<SPNSRemoteConfiguration>(
    context, preferences) {

    override val name: String = "Configuration"

    override fun shouldUseAuthentication(): Boolean {
        return true
    }

    override val baseUri: Uri = Uri.parse(context.getString(R.string.spns_configuration_url))

    @Throws(SPNSException::class)
    override fun buildUri(builder: Uri.Builder) {
        try {
            // Reading the configuration may throw SPNSConfigurationException, which the catch
            // below rewraps as SPNSException. A null or empty secret is rejected before any path
            // is added. With the secret abc, the path gains the segments abc and
            // configuration.json, in that order.
            val spnsSecret = preferences.spnsConfiguration.spnsSecret
            if (spnsSecret == null || spnsSecret.isEmpty()) {
                throw SPNSException("Failed to create SPNS configuration url. Reason: Missing SPNS secret.")
            }
            builder.appendPath(spnsSecret)
            builder.appendPath("configuration.json")
        } catch (e: SPNSConfigurationException) {
            throw SPNSException("Failed to create SPNS configuration url.", e)
        }

    }

    override fun isResponseCodeAcceptable(responseCode: Int): Boolean {
        return responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED
    }

    override fun shouldSetDirtyDataFlag(): Boolean {
        return false
    }

    override fun shouldClearDirtyDataFlagOnSuccess(): Boolean {
        return false
    }

    /**
     * Returns null while no encryption flag has been stored. Otherwise it assembles a
     * configuration from the stored location, delivery statistics, in-app and encryption values.
     */
    override val cachedResultItem: SPNSRemoteConfiguration? get() {
        val encryptionEnabled = preferences.isEncryptionEnabled ?: return null

        val spnsRemoteConfiguration = SPNSRemoteConfiguration()
        spnsRemoteConfiguration.location = SPNSConfigurationItem(preferences.isLocationSendingEnabled)
        spnsRemoteConfiguration.deliveryStatistics = SPNSConfigurationItem(preferences.isDeliveryStatisticsSendingEnabled)
        spnsRemoteConfiguration.inApp = SPNSConfigurationItem(preferences.isInAppEnabled)
        spnsRemoteConfiguration.encryption = SPNSEncryptionConfigurationItem(encryptionEnabled, preferences.encryptionRemotePublicKey)

        return spnsRemoteConfiguration
    }

    @Throws(Exception::class)
    override fun getResultForSuccess(responseBody: String): SPNSRemoteConfiguration? {
        // An empty body yields no configuration instead of a parse error, but malformed top-level
        // JSON still throws to the caller.
        if (responseBody.isEmpty()) {
            return null
        }
        val spnsRemoteConfiguration = SPNSRemoteConfiguration()

        val jsonReader = JsonReader(StringReader(responseBody))

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            // Unknown keys are skipped and absent sections keep their default value, so
            // {"inApp":{"enabled":true},"foo":1} sets only inApp.
            when (name) {
                "encryption" -> spnsRemoteConfiguration.encryption = parseEncryptionConfigurationItem(jsonReader)
                "inApp" -> spnsRemoteConfiguration.inApp = parseConfigurationItem(jsonReader)
                "deliveryStatistics" -> spnsRemoteConfiguration.deliveryStatistics = parseConfigurationItem(jsonReader)
                "location" -> spnsRemoteConfiguration.location = parseConfigurationItem(jsonReader)
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        return spnsRemoteConfiguration
    }

    fun parseEncryptionConfigurationItem(jsonReader: JsonReader): SPNSEncryptionConfigurationItem? {
        return parseConfigurationItem(jsonReader, SPNSEncryptionConfigurationItem()) as SPNSEncryptionConfigurationItem?
    }

    /**
     * The default argument builds a regular item, while passing an SPNSEncryptionConfigurationItem
     * routes parsing to parseEncryptionItem. An IOException inside the item is logged and turns
     * only that section into null.
     */
    fun parseConfigurationItem(jsonReader: JsonReader, spnsConfigurationItem: SPNSConfigurationItem = SPNSConfigurationItem()): SPNSConfigurationItem? {
        try {
            jsonReader.beginObject()
            if (spnsConfigurationItem is SPNSEncryptionConfigurationItem) {
                parseEncryptionItem(jsonReader, spnsConfigurationItem)
            } else {
                parseRegularItem(jsonReader, spnsConfigurationItem)
            }
            jsonReader.endObject()
        } catch (e: IOException) {
            SPNSLog.w("Failed json decoding a SPNSConfigurationItem.", e)
            return null
        }

        return spnsConfigurationItem
    }

    @Throws(IOException::class)
    fun parseRegularItem(jsonReader: JsonReader, spnsConfigurationItem: SPNSConfigurationItem) {
        // Only enabled is read. The value of any other field is skipped so that the reader stays
        // positioned at the next name.
        while (jsonReader.hasNext()) {
            if ("enabled" == jsonReader.nextName()) {
                spnsConfigurationItem.isEnabled = jsonReader.nextBoolean()
            } else {
                jsonReader.skipValue()
            }
        }
    }

    @Throws(IOException::class)
    fun parseEncryptionItem(jsonReader: JsonReader, spnsConfigurationItem: SPNSEncryptionConfigurationItem) {
        // Reads enabled and publicKey and skips every other field's value.
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            if ("enabled" == name) {
                spnsConfigurationItem.isEnabled = jsonReader.nextBoolean()
            } else if ("publicKey" == name) {
                spnsConfigurationItem.publicKey = jsonReader.nextString()
            } else {
                jsonReader.skipValue()
            }
        }
    }

    companion object
}
