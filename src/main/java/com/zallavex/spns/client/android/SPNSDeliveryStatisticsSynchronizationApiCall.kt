/*
 * Uploads a list of delivery statistics records as one JSON array body to the ping URL under
 * delivery/ followed by the device secret. Only HTTP 200 is accepted, and the dirty data flag is
 * neither set nor cleared.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.net.Uri
import java.net.HttpURLConnection
import org.json.JSONArray

public class SPNSDeliveryStatisticsSynchronizationApiCall   @Throws(SPNSConfigurationException::class)
constructor  (
    context: Context,
    preferences: SPNSGlobalPreferences,
    @JvmField val deliveryStatuses: List<SPNSDeliveryStatisticsStatus>
) : SPNSApiCall<Void>(context, preferences) {

    override fun shouldSetDirtyDataFlag(): Boolean {
        return false
    }
    override fun shouldClearDirtyDataFlagOnSuccess(): Boolean {
        return false
    }
    override val baseUri: Uri
        get() = Uri.parse( SPNSApiHelper.getInstance( preferences ).getPingUrl( "delivery/" ) )

    @Throws( SPNSException::class )
    override fun buildUri ( builder:Uri.Builder) {

        val deviceSecret = super.deviceSecret
        // A missing or empty secret aborts with an SPNSException naming this call, before any
        // request is made.
        if ( deviceSecret == null || deviceSecret.isEmpty() ) {

            val errorMsg: String = "Device secret is not available in " + name + " API call."

            throw SPNSException( errorMsg )
        }

        builder.appendPath( deviceSecret )
    }

    @Throws(Exception::class  )
    override fun getPostBody(): String {
        val jsonArray = JSONArray()
        // Records keep their list order; a JSONException from any toJson call passes out of
        // getPostBody.
        for ( deliveryStatus in deliveryStatuses ) {
            jsonArray.put( deliveryStatus.toJson() )
        }
        return jsonArray.toString()
    }

    override val name: String
        get() = "Delivery statistics synchronization"

    override fun isResponseCodeAcceptable(responseCode: Int): Boolean {
        // Any other code, including other 2xx codes, is not accepted.
        return responseCode == HttpURLConnection.HTTP_OK
    }


}
