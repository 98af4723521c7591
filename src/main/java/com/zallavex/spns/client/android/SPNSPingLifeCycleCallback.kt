package com.zallavex.spns.client.android

import android.app.Activity

/**
 * On coming to the foreground, syncs the registration if it is due, else pings if a ping is due.
 */
internal class SPNSPingLifeCycleCallback : SPNSLifecycleCallback() {
    override fun onAppForeground(activity: Activity) {
        SPNSExecutor.getInstance()
            .executeTask(SPNSSynchronizationOrPingTask(activity, SPNSPreferences.getInstance(activity)))
    }
}
