/*
 * Handles an intent whose extras may carry a notification request id and a delivery statistics
 * type index. When both are present, it maps the index to an event and passes it to
 * SPNSDeliveryStatisticsManager, which stores the event and schedules sending. Whenever the extras
 * exist, it then fires the pending intent stored in them, if any.
 */
package com.zallavex.spns.client.android

import android.app.IntentService
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle

/** 投递统计动作服务 */
abstract class SPNSDeliveryStatisticsIntentService : IntentService("SPNS - Notification Action Service") {

    companion object {}

    public override fun onHandleIntent(intent: Intent?) {
        val extras = intent?.extras
        if (extras == null) {
            return
        }
        if (extras.containsKey("com.zallavex.spns.client.android.requestId") && extras.containsKey("com.zallavex.spns.client.android.statisticsType")) {
            val requestId = extras.getLong("com.zallavex.spns.client.android.requestId")
            val statisticsTypeId = extras.getInt("com.zallavex.spns.client.android.statisticsType")
            // The int indexes the enum's declaration order, so an index outside 0 until
            // values().size throws ArrayIndexOutOfBoundsException before anything is recorded.
            val statisticsType = SPNSDeliveryStatisticsEvent.values()[statisticsTypeId]
            SPNSDeliveryStatisticsManager.sendDeliveryStatistics(applicationContext,
                    SPNSPreferences.getInstance(applicationContext),
                    requestId,
                    statisticsType)
        }
        executePendingIntentIfAvailable(extras)
    }

    fun executePendingIntentIfAvailable(extras: Bundle) {
        if (!extras.containsKey("com.zallavex.spns.client.android.pendingIntent")) {
            return
        }
        val pendingIntent = extras.getParcelable<PendingIntent>("com.zallavex.spns.client.android.pendingIntent")
                ?: return
        try {
            pendingIntent.send()
        } catch (exc: PendingIntent.CanceledException) {
            // We cannot do anything meaningful here, just ignore the exception
        }
    }
}
