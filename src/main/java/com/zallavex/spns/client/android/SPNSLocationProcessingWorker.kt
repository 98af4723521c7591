/*
 * Runs as background work for one location. It rebuilds the location from the input data, asks the
 * stored geotag provider for geotags and trims them in place to the privacy level. It then gives
 * the result to SPNSExecutor, which sends it only after the configuration update and only when the
 * condition object allows.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.location.Location
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Sends a location (enqueued by SPNSLocationManager.sendLocationUpdate) to the server, with the
 * geotags of the stored provider cut down to the geotag privacy level.
 */
internal class SPNSLocationProcessingWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        val location = Location("SPNS")
        // A missing input key falls back to 0.0 or 0f, so an empty input becomes 0,0 with accuracy
        // 0.
        location.latitude = inputData.getDouble("com.zallavex.spns.client.android.location.latitude", 0.0)
        location.longitude = inputData.getDouble("com.zallavex.spns.client.android.location.longitude", 0.0)
        location.accuracy = inputData.getFloat("com.zallavex.spns.client.android.location.accuracy", 0f)

        val preferences = SPNSLocationPreferences.getInstance(applicationContext)
        val geotags = try {
            // If the provider cannot be created reflectively, or returns no geotags, the location
            // is still sent, just without geotags.
            preferences.geotagProvider.newInstance()?.getGeotags(applicationContext, location)
        } catch (e: ReflectiveOperationException) {
            SPNSLog.w("Cannot create the geotag provider", e)
            null
        }
        geotags?.let { limitToPrivacy(it, preferences.locationGeotagPrivacy) }

        sendLocationChange(preferences, SPNSLocation(location, geotags))
        return Result.success()
    }

    /**
     * Sent after the configuration update, only while a device secret exists and location sending
     * is enabled.
     */
    private fun sendLocationChange(preferences: SPNSLocationPreferences, spnsLocation: SPNSLocation) {
        SPNSExecutor.getInstance().executeTaskConditionallyAfterConfigUpdate(applicationContext, preferences,
            SPNSLocationProcessingWorkerSendLocationChangeTask(SPNSLocationChangedApiCall(applicationContext, preferences, spnsLocation)),
            SPNSLocationProcessingWorkerSendLocationChangeCondition(preferences), null)
    }

    /**
     * The enum runs from coarsest to finest, so every field finer than the chosen level is
     * cleared. For example, LOCALITY clears the postal code and sub-locality and keeps locality
     * and both areas. Country is never cleared.
     */
    private fun limitToPrivacy(geotags: SPNSGeotags, privacy: SPNSGeotagPrivacy) {
        if (privacy < SPNSGeotagPrivacy.POSTAL_CODE) geotags.postalCode = null
        if (privacy < SPNSGeotagPrivacy.SUB_LOCALITY) geotags.subLocality = null
        if (privacy < SPNSGeotagPrivacy.LOCALITY) geotags.locality = null
        if (privacy < SPNSGeotagPrivacy.SUB_ADMINISTRATIVE_AREA) geotags.subAdministrativeArea = null
        if (privacy < SPNSGeotagPrivacy.ADMINISTRATIVE_AREA) geotags.administrativeArea = null
    }
}
