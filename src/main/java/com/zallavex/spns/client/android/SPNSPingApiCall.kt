/*
 * Defines the Ping API request: the URI is the ping base URL with the device secret appended as a
 * path segment, only HTTP 200 counts as acceptable, and the call neither sets nor clears the
 * dirty-data flag.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.net.Uri
import java.net.HttpURLConnection

internal class SPNSPingApiCall @Throws(SPNSConfigurationException::class) constructor(context: Context, preferences: SPNSPreferences) : SPNSApiCall<Void>(context, preferences) {
    override val baseUri: Uri get() = Uri.parse(SPNSApiHelper.getInstance(preferences).getPingUrl("ping/"))

    @Throws(SPNSException::class)
    override fun buildUri(builder: Uri.Builder) {
        // Add device secret to URI
        val deviceSecret = deviceSecret
        // A null or empty secret throws SPNSException before the device secret can be appended.
        if (deviceSecret != null && deviceSecret.isNotEmpty()) {
            builder.appendPath(deviceSecret)
        } else {
            throw SPNSException("Device secret is not available in Ping API call.")
        }
    }

    override fun isResponseCodeAcceptable(responseCode: Int): Boolean {
        // Only HTTP 200
        return HttpURLConnection.HTTP_OK == responseCode
    }

    override val name: String = "Ping"

    override fun shouldSetDirtyDataFlag(): Boolean = false

    override fun shouldClearDirtyDataFlagOnSuccess(): Boolean = false
}
