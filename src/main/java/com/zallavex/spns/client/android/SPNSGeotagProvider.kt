package com.zallavex.spns.client.android

import android.content.Context
import android.location.Location

/**
 * Turns a location into geotags (country, areas, locality, postal code) sent with location updates.
 */
interface SPNSGeotagProvider {
    fun getGeotags(context: Context, location: Location): SPNSGeotags?
}
