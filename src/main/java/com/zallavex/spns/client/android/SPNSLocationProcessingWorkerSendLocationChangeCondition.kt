/*
 * Decides whether a location change may be sent. It returns true only when a non-empty device
 * secret is stored and location sending is enabled, and false otherwise.
 */
package com.zallavex.spns.client.android

class SPNSLocationProcessingWorkerSendLocationChangeCondition(private val preferences: SPNSLocationPreferences) :
    Function0<Boolean>  {
    override operator fun invoke(): Boolean {
        val deviceSecret: String? = preferences.deviceSecret
        if (deviceSecret != null && deviceSecret.length != 0) {
            if (!preferences.isLocationSendingEnabled) {
                return false
            }
            return true
        }
        return false
    }
}
