package com.zallavex.spns.client.android

import android.content.Context
import android.net.Uri
import java.net.HttpURLConnection

/**
 * Synchronization messages are HTTP PUTs which instruct the server to synchronize its concept
 * of this device.
 */
internal abstract class SPNSSynchronizationApiCall<ResultType> @Throws(SPNSConfigurationException::class) constructor(
        context: Context,
        preferences: SPNSPreferences) : SPNSApiCall<ResultType>(context, preferences) {
    private val requestMethod = "PUT"

    override fun getRequestMethod(): String = requestMethod

    @Throws(SPNSException::class)
    override fun buildUri(builder: Uri.Builder) {
        builder.appendEncodedPath("sync")

        // Without a device secret the push service type is used instead
        if (deviceSecret.isNullOrEmpty()) {
            val pushServiceType = SPNSCloudMessagingClient.provideClient(context, preferences as SPNSPreferences).pushServiceType
            builder.appendEncodedPath(pushServiceType)
        } else {
            builder.appendPath(deviceSecret)
        }
    }

    /**
     * Only 200 counts as success; other 2xx codes such as 204 do not.
     */
    override fun isResponseCodeAcceptable(responseCode: Int): Boolean = responseCode == HttpURLConnection.HTTP_OK
    /**
     * The dirty flag is set for the request and cleared only on success.
     */
    override fun shouldSetDirtyDataFlag(): Boolean = true
    override fun shouldClearDirtyDataFlagOnSuccess(): Boolean = true

    companion object
}
