/*
 * Turns a Location into an SPNSGeotags object through Android's Geocoder, asking for up to five
 * addresses with Locale.ROOT. The addresses are merged in list order, and each field keeps the
 * first non-empty value found, so later addresses only fill gaps. A null or empty address list, or
 * an IOException from the geocoder, yields null instead of an error.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.io.IOException
import java.util.Locale

class SPNSAndroidGeocoderGeotagProvider : SPNSGeotagProvider {
    /**
     * Only IOException is caught here, so any other exception from Geocoder reaches the caller.
     */
    override fun getGeotags(context: Context, location: Location): SPNSGeotags? {
        val geocoder = Geocoder(context, Locale.ROOT)
        return try {
            val addressList: List<Address>? =
                geocoder.getFromLocation(location.latitude, location.longitude, 5)

            if (addressList.isNullOrEmpty()) {
                null
            } else {
                // Get the relevant information from the address list.
                createGeotagInformation(addressList)
            }
        } catch (ioe: IOException) {
            // The geotag information is not critical to the core functionality of the SPNS client.
            // Just log the problem and continue without the geotags information.
            SPNSLog.w("Error getting geotag information from an external service", ioe)
            null
        }
    }

    /**
     * Example: if the first address has a country code but no postal code and the second has a
     * postal code, the result takes its country from the first and its postal code from the
     * second.
     */
    fun createGeotagInformation(addressList: List<Address>): SPNSGeotags {
        return SPNSGeotags().also { geotags ->
            addressList.forEach {
                updateInformation(geotags, it)
            }
        }
    }

    /**
     * An empty string in the address counts as missing, so it never fills a field.
     */
    fun updateInformation(
        spnsGeotags: SPNSGeotags,
        address: Address
    ) {
        // Update the fields of the geotags object without overwriting the previous result.
        if (spnsGeotags.countryCode.isNullOrEmpty() && !address.countryCode.isNullOrEmpty()) {
            spnsGeotags.countryCode = address.countryCode
        }
        if (spnsGeotags.postalCode.isNullOrEmpty() && !address.postalCode.isNullOrEmpty()) {
            spnsGeotags.postalCode = address.postalCode
        }
        if (spnsGeotags.administrativeArea.isNullOrEmpty() && !address.adminArea.isNullOrEmpty()) {
            spnsGeotags.administrativeArea = address.adminArea
        }
        if (spnsGeotags.subAdministrativeArea.isNullOrEmpty() && !address.subAdminArea.isNullOrEmpty()) {
            spnsGeotags.subAdministrativeArea = address.subAdminArea
        }
        if (spnsGeotags.locality.isNullOrEmpty() && !address.locality.isNullOrEmpty()) {
            spnsGeotags.locality = address.locality
        }
        if (spnsGeotags.subLocality.isNullOrEmpty() && !address.subLocality.isNullOrEmpty()) {
            spnsGeotags.subLocality = address.subLocality
        }
    }
}
