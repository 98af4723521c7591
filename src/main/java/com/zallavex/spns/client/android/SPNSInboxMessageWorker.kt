package com.zallavex.spns.client.android

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The periodic inbox update (tag "SPNS-Inbox-Message-Work"), run while the app is in use.
 */
internal class SPNSInboxMessageWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        SPNSInboxMessageWork(applicationContext).execute(false)
        return Result.success()
    }
}
