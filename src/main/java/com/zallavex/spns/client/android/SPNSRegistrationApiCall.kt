/*
 * Builds the registration request body from the stored preferences and stores the device secret
 * and advertising ID read from the response headers. On success it records the app version and the
 * last full sync date. getPostBody supplies the JSON, parseHeaders handles headers and
 * getResultForSuccess extends the base class result.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.text.TextUtils
import java.net.HttpURLConnection
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This class registers the device on the SPNS server and stores the device secret received in return.
 */
internal class SPNSRegistrationApiCall @Throws(SPNSConfigurationException::class) constructor(context: Context, preferences: SPNSPreferences) : SPNSSynchronizationApiCall<Void?>(context, preferences) {

    @Throws(JSONException::class)
    override fun getPostBody(): String {
        val json = JSONObject()

        val preferences = preferences as SPNSPreferences
        val registrationId = preferences.registrationId
        json.put("token", registrationId)
        // Push counts as enabled only when the setting is on and a registration token exists; with
        // push on and an empty token, false is sent.
        json.put("push_enabled", preferences.isPushEnabled && !TextUtils.isEmpty(registrationId))
        json.put("in_app_enabled", preferences.isInAppEnabled)
        // Tags are sent only when at least one exists; each read of tags returns a new copy.
        if (!preferences.tags.isEmpty()) {
            json.put("tags", JSONArray(preferences.tags))
        }

        if (SPNSEngineUtility.isEncryptionEnabled(context)) {
            val key = SPNSEncryptionHelper.getPublicKeyStr(context)
            val authSecret = SPNSEncryptionHelper.getAuthSecretStr(context)
            // The encryption values are sent only as a pair; if either is null, neither is added.
            if (key != null && authSecret != null) {
                json.put("public_key", key)
                json.put("auth_secret", authSecret)
            }
        }
        return json.toString()
    }

    /**
     * Authentication is requested only while no device secret is stored.
     */
    override fun shouldUseAuthentication() = preferences.deviceSecret.isNullOrEmpty()

    /**
     * 201 Created is accepted on top of the codes the base class accepts.
     */
    override fun isResponseCodeAcceptable(responseCode: Int) = super.isResponseCodeAcceptable(responseCode) ||
            responseCode == HttpURLConnection.HTTP_CREATED

    override fun parseHeaders(url: String, headerFields: Map<String, List<String>>?) {
        if (headerFields == null || headerFields.isEmpty()) {
            return
        }

        // Parse device secret.
        val deviceSecret = getHeader(headerFields, "X-SPNS-Device-Secret")
        // Without a device secret header the method stops here, so the advertising ID is not
        // updated either.
        if (deviceSecret.isNullOrEmpty()) {
            return
        }

        val preferences = preferences as SPNSPreferences
        preferences.setDeviceSecret(deviceSecret)

        // Parse advertising ID.
        var advertisingId: String? = null
        try {
            // A configuration error from the messaging client leaves the advertising ID unset, and
            // an empty ID never overwrites a stored one.
            advertisingId = SPNSCloudMessagingClient.provideClient(context, preferences).uniqueInstallationIdentifierProvider.getIdentifier(context)
        } catch (e: SPNSConfigurationException) {
            // No advertising ID is stored then.
        }
        if (!advertisingId.isNullOrEmpty()) {
            preferences.advertisingId = advertisingId
        }
    }

    @Throws(Exception::class)
    override fun getResultForSuccess(responseBody: String): Void? {
        val result = super.getResultForSuccess(responseBody)
        val preferences = preferences as SPNSPreferences
        // Runs after the base result is computed, so an exception from the base class skips
        // storing the app version and sync date.
        preferences.setAppVersion(SPNSCommonUtility.getAppVersionCode(context))
        preferences.setLastFullSyncDate()
        return result
    }

    override val name: String
        get() = "Registration"
}
