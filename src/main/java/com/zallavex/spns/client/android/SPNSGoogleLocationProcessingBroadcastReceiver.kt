/*
 * Handles broadcasts carrying location results and forwards the newest location to the SDK's
 * location manager. Intents without a result are logged as a warning and otherwise ignored.
 */
package com.zallavex.spns.client.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.LocationResult

abstract class SPNSGoogleLocationProcessingBroadcastReceiver : BroadcastReceiver() {

    // region BroadcastReceiver methods

    override fun onReceive(context: Context, intent: Intent) {
        val location = getLastLocation(intent)

        if (location == null) {
            SPNSLog.w { "No location in LocationResult" }
        } else {
            SPNSLog.v { "Received location lat:" + location.latitude + " - lng: " + location.longitude }

            SPNSLocationManager.getInstance(context).sendLocationUpdate(context, location)
        }
    }

    private fun getLastLocation(intent: Intent): Location? {
        // hasResult checks for a LocationResult before extraction. lastLocation is the most recent
        // fix, and it may be null.
        return if (LocationResult.hasResult(intent)) {
            val locationResult = LocationResult.extractResult(intent)
            locationResult?.lastLocation
        } else null
    }
}
