/*
 * Base for background tasks that request location updates. It holds the request parameters built
 * from its constructor arguments and from SPNSLocationPreferences.
 */
package com.zallavex.spns.client.android

import android.content.Context

abstract class SPNSLocationTask<T>(
    context: Context, preferences: SPNSLocationPreferences,
    priority: Int,
    smallestDisplacementMeters: Float,
    longIntervalMillis: Long
) :
    SPNSBackgroundTask<T>(context, preferences) {

    /**
     * Default parameters: the priority comes from the stored locationAccuracy preference, the
     * displacement is 500 meters and the interval is the shared long-interval constant.
     */
    constructor(context: Context, preferences: SPNSLocationPreferences) : this(
        context, preferences,
        preferences.locationAccuracy,
        500.0f,
        SPNSConstants.LOCATION_LONG_INTERVAL_MILLISECONDS
    )

    override val preferences: SPNSLocationPreferences
        get() = super.preferences as SPNSLocationPreferences

    val priority: Int
    val smallestDisplacementMeters: Float
    val longIntervalMillis: Long
    val fastestIntervalMillis: Long

    init {
        this.priority = priority
        this.smallestDisplacementMeters = smallestDisplacementMeters
        this.longIntervalMillis = longIntervalMillis
        // The fastest interval is not a constructor argument, so every instance uses the same
        // constant.
        this.fastestIntervalMillis = SPNSConstants.LOCATION_FASTEST_INTERVAL_MILLISECONDS
    }
}
