/*
 * Schedules tagged periodic inbox work when an activity starts, runs an immediate inbox update on
 * resume, and cancels the tagged work on stop.
 */
package com.zallavex.spns.client.android

import android.app.Activity

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

internal class SPNSInboxLifecycleCallback : SPNSLifecycleCallback() {

    override fun onActivityStarted(activity: Activity) {
        // The interval is 15 in the unit set in SPNSConstants; each start enqueues another request
        // rather than replacing an earlier one.
        val workRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(SPNSInboxMessageWorker::class.java,
            15L,
            SPNSConstants.INBOX_MESSAGE_UPDATE_REPEAT_INTERVAL_TIME_UNIT)
            .addTag("SPNS-Inbox-Message-Work")
            .build()
        WorkManager.getInstance(activity).enqueue(workRequest)
    }

    override fun onActivityResumed(activity: Activity) {
        val worker: SPNSInboxMessageWork = SPNSInboxMessageWork(activity)
        worker.execute(true)
    }

    /**
     * The tag must match the one added at start.
     */
    override fun onActivityStopped(activity: Activity) {
        // Cancel all periodic inbox tasks when the activity stops.
        WorkManager.getInstance(activity).cancelAllWorkByTag("SPNS-Inbox-Message-Work")
    }
}
