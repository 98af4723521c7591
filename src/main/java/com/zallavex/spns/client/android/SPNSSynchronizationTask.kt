package com.zallavex.spns.client.android

import android.content.Context
import java.util.Date

/**
 * Brings the server's registration of this device up to date: fetches the cloud messaging token,
 * then sends the full registration when one is due, else the subclass's no-action call (a ping or
 * nothing).
 */
internal abstract class SPNSSynchronizationTask(context: Context, preferences: SPNSPreferences) :
    SPNSBackgroundTask<Void>(context, preferences) {

    /**
     * The call to make when no synchronization is needed, or null for none.
     */
    @Throws(SPNSConfigurationException::class)
    abstract fun getNoActionApiCall(context: Context, preferences: SPNSPreferences): SPNSApiCall<*>?

    @Throws(SPNSException::class)
    override fun call(): Void? {
        val preferences = preferences as SPNSPreferences
        val oldRegistrationId = preferences.registrationId
        var registrationId: String? = oldRegistrationId
        try {
            registrationId = SPNSCloudMessagingClient.provideClient(context, preferences).register()
        } catch (e: SPNSException) {
            // Registered without a token: the server then keeps push disabled for this device.
            SPNSLog.w("Cloud messaging token is not available", e)
        }

        val apiCall = if (shouldPerformSynchronization(preferences) ||
            (!registrationId.isNullOrEmpty() && registrationId != oldRegistrationId)) {
            SPNSRegistrationApiCall(context, preferences)
        } else {
            getNoActionApiCall(context, preferences)
        }
        apiCall?.call()
        if (apiCall is SPNSPingApiCall) {
            preferences.setLastPingDate()
        }
        return null
    }

    /**
     * A full synchronization is due when data is unsaved, no device secret is held, the app
     * version changed, or the last one is older than SPNSConstants.FULL_SYNC_INTERVAL_MILLISECONDS
     * and no push arrived in the last SPNSConstants.FULL_SYNC_INHIBIT_AFTER_RECEIVE_INTERVAL_MILLISECONDS.
     */
    open fun shouldPerformSynchronization(preferences: SPNSPreferences): Boolean {
        if (preferences.hasDirtyData()) return true
        if (preferences.deviceSecret.isNullOrEmpty()) return true
        if (preferences.appVersion != SPNSCommonUtility.getAppVersionCode(context)) return true

        val lastFullSync = preferences.lastFullSyncDate ?: return true
        val now = Date().time
        if (now - lastFullSync.time < SPNSConstants.FULL_SYNC_INTERVAL_MILLISECONDS) return false
        val lastReceive = preferences.lastReceiveDate
        return lastReceive == null ||
                now - lastReceive.time >= SPNSConstants.FULL_SYNC_INHIBIT_AFTER_RECEIVE_INTERVAL_MILLISECONDS
    }

    /**
     * A ping is due when none was made in the last SPNSConstants.PING_INHIBIT_INTERVAL_MILLISECONDS.
     */
    fun shouldPerformPing(): Boolean {
        val lastPing = (preferences as SPNSPreferences).lastPingDate ?: return true
        return Date().time - lastPing.time >= SPNSConstants.PING_INHIBIT_INTERVAL_MILLISECONDS
    }
}
