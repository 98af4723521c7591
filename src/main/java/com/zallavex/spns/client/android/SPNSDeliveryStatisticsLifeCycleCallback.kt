/*
 * Makes the app coming to the foreground trigger a delivery statistics send, but only when
 * SPNSDeliveryStatisticsManager permits sending and the stored pending statuses list is non-empty;
 * otherwise nothing is scheduled.
 */
package com.zallavex.spns.client.android

import android.app.Activity

/**
 * On coming to the foreground, sends the delivery statistics still waiting.
 */
internal class SPNSDeliveryStatisticsLifeCycleCallback : SPNSLifecycleCallback() {
    override fun onAppForeground(activity: Activity) {
        val preferences = SPNSPreferences.getInstance(activity)
        if (SPNSDeliveryStatisticsManager.canDeliveryStatisticsBeSent(preferences) &&
            preferences.getPendingDeliveryStatuses().isNotEmpty()) {
            SPNSDeliveryStatisticsManager.scheduleDelivery(activity.applicationContext, preferences, false)
        }
    }
}
