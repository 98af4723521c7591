package com.zallavex.spns.client.android

import android.content.Context

/**
 * Unlike the change task, this one may fall back to a ping when no sync is needed.
 */
internal class SPNSSynchronizationOrPingTask(context: Context, preferences: SPNSPreferences) : SPNSSynchronizationTask(context, preferences) {
    override val name: String = "Ping or synchronization due to unsaved data"

    /** Prefer a ping over doing nothing, if push is enabled and a ping is due  */
    @Throws(SPNSConfigurationException::class)
    override fun getNoActionApiCall(context: Context, preferences: SPNSPreferences): SPNSApiCall<*>? {
        // Don't bother to ping if push is disabled
        if (!preferences.isPushEnabled) return null

        return if (shouldPerformPing()) SPNSPingApiCall(context, preferences) else null
    }
}
