package com.zallavex.spns.client.android

import android.app.Activity

/**
 * On coming to the foreground, starts location monitoring if it is enabled and not running.
 */
internal class SPNSLocationLifeCycleCallback(private val locationManager: SPNSLocationManager) : SPNSLifecycleCallback() {
    override fun onAppForeground(activity: Activity) {
        locationManager.startLocationMonitoring(activity.applicationContext)
    }
}
