package com.zallavex.spns.client.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class SPNSBootCompletedReceiver : BroadcastReceiver() {

    /**
     * Called on system startup; initializes the SPNS client from the stored configuration.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val preferences = SPNSPreferences.getInstance(context)

        // Initialize the configuration, so that features in the service can be used.
        try {
            val configuration = preferences.spnsConfiguration
            SPNS.getInstance(context.applicationContext, configuration)
        } catch (e: SPNSConfigurationException) {
            SPNSLog.e("Failed to initialize application SPNS client.")
            return
        }

        // This value is only used by the debug log below.
        val state = preferences.isLocationSendingEnabled


        if (SPNSLog.LOG_ENABLED) {
            SPNSLog.d("Current state of location based push: " + if (state) "enabled" else "disabled")
        }
    }
}
