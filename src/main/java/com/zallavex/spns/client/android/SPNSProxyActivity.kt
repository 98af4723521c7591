package com.zallavex.spns.client.android

import android.app.Activity
import android.app.PendingIntent
import android.os.Bundle

/**
 * This proxy activity reports the opened event of a push message and then sends the pending intent
 * passed in its extras.
 */
class SPNSProxyActivity : Activity() {

    override fun onStart() {
        super.onStart()
        // With no intent or no extras, the block below is skipped and the finish() call below is
        // still reached.
        val intentExtras: Bundle? = intent?.extras

        intentExtras?.run {
            // Report the opened event.
            if (containsKey("com.zallavex.spns.client.android.requestId")) {
                val requestId = getLong("com.zallavex.spns.client.android.requestId")
                SPNSDeliveryStatisticsManager.sendDeliveryStatistics(getApplicationContext(),
                    SPNSPreferences.getInstance(applicationContext), requestId, SPNSDeliveryStatisticsEvent.OPENED)
            }

            // Send the pending intent.
            if (containsKey("com.zallavex.spns.client.android.pendingIntent")) {
                (getParcelable<PendingIntent>("com.zallavex.spns.client.android.pendingIntent"))?.run {
                    try {
                        // A cancelled pending intent is ignored, and the activity still finishes.
                        this.send()
                    } catch (ignored: PendingIntent.CanceledException) {
                    }
                }
            }
        }
        // Finishing ends the activity after the report and the pending intent send.
        finish()
    }
}
