/*
 * Holds the location reporting settings and turns location updates into background work. The start
 * and stop methods flip an atomic flag and run an enable or disable task loaded by reflection,
 * trying the Google Play services class first and the Huawei class second. sendLocationUpdate
 * rounds the coordinates to the configured number of decimals and enqueues a one-time WorkManager
 * request for SPNSLocationProcessingWorker with latitude, longitude and accuracy. The instance is
 * shared through getInstance.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.location.Location
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.reflect.KClass

/**
 * Manage sending current location info (coordinates, country and
 * administrative areas, zip etc) into the SPNS backend.
 */
class SPNSLocationManager
/**
 * Outside this module, instances come only from getInstance.
 */
internal constructor(
    context: Context, taskExecutor: SPNSExecutor)
{
    val taskExecutor = taskExecutor

    val preferences: SPNSLocationPreferences =
        SPNSLocationPreferences.getInstance(context)

    // Shared by start and stop so the enable task runs only when monitoring is off, and the
    // disable task only when it is on.
    val isLocationMonitoringRunning = AtomicBoolean(false)

    fun startLocationMonitoring(context: Context)
    {
        // First check whether location sending is enabled and whether
        // automatic updates is enabled
        val locationSendingEnabled =
            this.preferences.isLocationSendingEnabled

        val automaticLocationUpdatesEnabled =
            this.preferences.automaticLocationUpdatesEnabled

        // Both settings are required. For example, sending enabled with automatic updates off
        // returns here and leaves the flag unchanged.
        if (!locationSendingEnabled || !automaticLocationUpdatesEnabled)
        {
            // If either location sending or automatic updates are not
            // enabled, then automatic updates are surely not active
            SPNSLog.i(
                "Automatic updates are not active because either " +
                        "location sending or automatic updates are not " +
                        "enabled. Location sending enabled: " +
                        "$locationSendingEnabled. Auto updates enabled: " +
                        "$automaticLocationUpdatesEnabled."
            )
            return
        }

        // Only the caller that changes the flag from false to true runs the enable task, so
        // repeated start calls do nothing until stop resets it.
        if (this.isLocationMonitoringRunning.compareAndSet(
                false, true
        ))
        {
            try
            {
                // Only start location monitoring if location request is
                // not already active
                val locationTask = this.getLocationEnableTask(context)
                this.taskExecutor.executeTask(locationTask, null)
            }
            catch (e: SPNSConfigurationException)
            {
                // The flag stays true after this failure, so later start calls do nothing until
                // stopLocationMonitoring resets it.
                SPNSLog.printStackTrace(e)
            }
        }
    }

    fun stopLocationMonitoring(context: Context)
    {
        // The flag is cleared before the disable task is loaded, so it ends up false even if
        // loading fails.
        if (this.isLocationMonitoringRunning.compareAndSet(
                true, false
        ))
        {
            try
            {
                // Only stop location monitoring if location request is
                // currently active
                val locationTask = this.getLocationDisableTask(context)
                this.taskExecutor.executeTask(locationTask, null)
            }
            catch (e: SPNSConfigurationException)
            {
                SPNSLog.printStackTrace(e)
            }
        }
    }

    // Read from preferences on each access rather than cached here.
    val geotagProvider get() = this.preferences.geotagProvider

    /**
     * Sends the given location, using Android's APIs for reporting the
     * location to the SPNS backend.
     * @param context the Android {@link Context}
     * @param location the new location
     */
    fun sendLocationUpdate(context: Context, location: Location)
    {
        // Only the sending setting is checked, not automatic updates, so updates passed in
        // directly are still sent when automatic updates are off.
        if (!this.preferences.isLocationSendingEnabled)
        {
            SPNSLog.i("Location sending is disabled")
            return
        }

        // Latitude and longitude are rounded to this many decimals; accuracy is passed on
        // unrounded.
        val decimalPoints =
            this.preferences.locationPrivacyDecimals

        val data = Data.Builder().putDouble(
            "com.zallavex.spns.client.android.location.latitude",
            this.roundCoordinateToDecimalPoints(decimalPoints,
                location.latitude)
        ).putDouble(
            "com.zallavex.spns.client.android.location.longitude",
            this.roundCoordinateToDecimalPoints(decimalPoints,
                location.longitude)
        ).putFloat(
            "com.zallavex.spns.client.android.location.accuracy",
            location.accuracy
        ).build()

        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(
                SPNSLocationProcessingWorker::class.java
            ).setInputData(data).build()

        // Each call enqueues a separate request; nothing here merges or replaces earlier pending
        // updates.
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    /**
     * Rounds a coordinate to a certain number of decimal points.
     * @param decimalPoints the number of decimal points to round to
     * @param coordinate the coordinate to round
     * @return the rounded coordinate
     */
    fun roundCoordinateToDecimalPoints(
        decimalPoints: Int,
        coordinate: Double): Double
    {
        // With 2 decimals the multiplier is 100, so 60.16952 becomes 6016.952, rounds to 6017 and
        // gives 60.17. With 0 decimals the coordinate rounds to a whole number. With -2 decimals
        // the multiplier is 0.01, so 12345.0 becomes 12300.0.
        val multiplier = 10.0.pow(decimalPoints.toDouble())
        return (coordinate * multiplier).roundToLong() / multiplier
    }

    @Throws(SPNSConfigurationException::class)
    fun getLocationEnableTask(
        context: Context): SPNSLocationTask<*>
    {
        // Determine PlayServices Availability
        try
        {
            // The Play services task is tried first. The Huawei task is tried only if that class
            // cannot be loaded, and if both fail the caller gets a single configuration exception.
            return this.getLocationTask(
                context,
                "com.zallavex.spns.client.android." +
                        "SPNSPlayServicesLocationEnableTask"
            )
        }
        catch (googleNotFound: SPNSConfigurationException)
        {
            try
            {
                return this.getLocationTask(
                    context,
                        "com.zallavex.spns.client.android." +
                                "SPNSHuaweiServicesLocationEnableTask"
                )
            }
            catch (huaweiNotFound: SPNSConfigurationException)
            {
                throw SPNSConfigurationException(
                    "Cloud mobile services are missing from project. " +
                            "Make sure you included either Google or " +
                            "Huawei modules"
                )
            }
        }
    }

    @Throws(SPNSConfigurationException::class)
    fun getLocationDisableTask(
        context: Context): SPNSLocationTask<*>
    {
        // Determine PlayServices Availability
        try
        {
            // Uses the same Play services then Huawei order as the enable task, so both tasks come
            // from the same provider when both modules are present.
            return this.getLocationTask(
                context,
                "com.zallavex.spns.client.android." +
                        "SPNSPlayServicesLocationDisableTask"
            )
        }
        catch (googleNotFound: SPNSConfigurationException)
        {
            try
            {
                return this.getLocationTask(
                    context,
                        "com.zallavex.spns.client.android." +
                                "SPNSHuaweiServicesLocationDisableTask"
                )
            }
            catch (huaweiNotFound: SPNSConfigurationException)
            {
                throw SPNSConfigurationException(
                    "Cloud mobile services are missing from project. " +
                            "Make sure you included either Google or " +
                            "Huawei modules"
                )
            }
        }
    }

    @Throws(SPNSConfigurationException::class)
    fun getLocationTask(
        context: Context,
        className: String): SPNSLocationTask<*>
    {
        // Constructor arguments are keyed by type for loadByReflection, which receives this
        // manager's shared preferences.
        val constructorArgs = mapOf<KClass<*>, Any?>(
            Context::class to context,
            SPNSLocationPreferences::class to this.preferences
        )

        return try
        {
            SPNSReflectionUtility().loadByReflection(
                className, SPNSLocationTask::class, constructorArgs
            ) as SPNSLocationTask<*>
        }
        catch (e: SPNSException)
        {
            // Any loading failure becomes SPNSConfigurationException naming the class. The enable
            // and disable methods catch this type to move on to the next provider.
            throw SPNSConfigurationException(
                String.format("Location task not found: %s", className)
            )
        }
    }

    companion object
    {
        // The context passed to the first getInstance call is the one used; contexts passed in
        // later calls are ignored.
        private var instance: SPNSLocationManager? = null

        @Synchronized
        fun getInstance(context: Context): SPNSLocationManager
        {
            if (this.instance == null)
            {
                synchronized(this) {
                    if (this.instance == null)
                    {
                        instance = SPNSLocationManager(
                            context = context,
                            taskExecutor = SPNSExecutor.getInstance()
                        )
                    }
                }
            }
            return this.instance!!
        }
    }
}
