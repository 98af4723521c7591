/*
 * Builds the request path for the location-changed backend call from the device secret, the
 * coordinates and optional geotags. The path is baseUri, then the secret, then latitude and
 * longitude, then one scope=value segment for each geotag that is present. Only HTTP 200 counts as
 * success, and the call neither sets nor clears the dirty data flag.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URLEncoder

/**
 * Notifies backend about location change
 */
class SPNSLocationChangedApiCall(
    context: Context,
    preferences: SPNSLocationPreferences,
    val spnsLocation: SPNSLocation)
    : SPNSApiCall<Void>(context, preferences)
{
    override val name = "Location changed"

    override val baseUri: Uri = Uri.parse(
        SPNSApiHelper
            .getInstance(preferences)
            .getPingUrl("location/"))

    override fun buildUri(builder: Uri.Builder)
    {
        val secret = this.deviceSecret

        // The call fails with SPNSException before any segment is appended if the secret is null
        // or empty.
        if (secret.isNullOrEmpty())
        {
            throw SPNSException(
                "Device secret is not available in Location " +
                        "changed API call."
            )
        }

        builder.appendPath(this.deviceSecret)

        val location = this.spnsLocation.location

        if (location != null)
        {
            // For example, latitude 60.17 and longitude 24.94 add the segments 60.17 and 24.94
            // after the secret. If the location is null, the path ends at the secret and geotags
            // are skipped.
            builder.appendPath("${location.latitude}")
            builder.appendPath("${location.longitude}")

            val geotags = this.spnsLocation.geotags

            if (geotags != null)
            {
                // The destructuring depends on the component order of SPNSGeotags, so the six
                // values must stay in this order.
                val (countryCode,
                    administrativeArea,
                    subAdministrativeArea,
                    locality,
                    subLocality,
                    zipCode) = geotags

                this.appendToPathEncoded(builder,"cc", countryCode)
                this.appendToPathEncoded(builder,"adm1", administrativeArea)
                this.appendToPathEncoded(
                    builder, "adm2", subAdministrativeArea
                )
                this.appendToPathEncoded(builder,"loc1", locality)
                this.appendToPathEncoded(builder,"loc2", subLocality)
                this.appendToPathEncoded(builder,"zip", zipCode)
            }
        }
    }

    fun appendToPathEncoded(
        builder: Uri.Builder,
        scope: String,
        value: String?)
    {
        // A null or empty value adds no segment, so a missing geotag is left out of the path
        // rather than sent as an empty scope.
        if (value == null || value.isEmpty())
        {
            return
        }
        try
        {
            val encoded = URLEncoder.encode(value, "UTF-8")
            // For example, scope cc and value FI give the single segment cc=FI.
            val scopeValue = String.format("%s=%s", scope, encoded)
            builder.appendPath(scopeValue)
        }
        catch (e: UnsupportedEncodingException)
        {
            // The segment is skipped and the rest of the path is still built.
            SPNSLog.printStackTrace(e)
        }
    }

    override fun isResponseCodeAcceptable(responseCode: Int): Boolean
    {
        // Any other code, including other 2xx codes, is not accepted.
        return responseCode == HttpURLConnection.HTTP_OK
    }

    override fun shouldSetDirtyDataFlag() = false

    override fun shouldClearDirtyDataFlagOnSuccess() = false
}
