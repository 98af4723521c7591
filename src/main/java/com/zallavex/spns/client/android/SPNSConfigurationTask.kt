/*
 * Runs the configuration API call as a background task and copies the returned settings into the
 * global preferences, doing nothing when the call yields no configuration.
 */
package com.zallavex.spns.client.android

import android.content.Context

class SPNSConfigurationTask(context: Context, preferences: SPNSGlobalPreferences) :
    SPNSBackgroundTask<Void>(context, preferences) {
    @Throws(SPNSException::class)
    override fun call(): Void? {
        updateConfiguration(SPNSConfigurationApiCall(context, preferences).call(), preferences)
        return null
    }

    fun updateConfiguration(spnsRemoteConfiguration: SPNSRemoteConfiguration?, preferences: SPNSGlobalPreferences) {
        if (spnsRemoteConfiguration == null) return
        spnsRemoteConfiguration.location?.let { preferences.setLocationSendingEnabled(it.isEnabled) }
        spnsRemoteConfiguration.deliveryStatistics?.let { preferences.setDeliveryStatisticsSendingEnabled(it.isEnabled) }
        val inApp = spnsRemoteConfiguration.inApp
        // In-app messaging is only ever switched off here, when the section is missing or
        // disabled. An enabled section leaves the stored value as it was.
        if (inApp == null || !inApp.isEnabled) {
            SPNSLog.w("In-App messages are not enabled in the SPNS server.")
            preferences.setInAppEnabled(false)
        }
        val encryption = spnsRemoteConfiguration.encryption
        // A missing encryption section disables encryption but keeps the stored public key, while
        // a present section also overwrites the key.
        if (encryption == null) {
            preferences.setEncryptionEnabled(false)
        } else {
            preferences.setEncryptionEnabled(encryption.isEnabled)
            preferences.setEncryptionRemotePublicKey(encryption.publicKey)
        }
    }

    override val name: String = "Configuration"
}
