/*
 * Shared intervals for sync, location, inbox updates, pending delivery statistics and pings, plus
 * the registration ids that register treats as invalid and answers with an empty string.
 */
package com.zallavex.spns.client.android

import java.util.concurrent.TimeUnit

object SPNSConstants {
    const val TAG = "SPNS"

    @JvmField
    val FULL_SYNC_INTERVAL_MILLISECONDS = TimeUnit.DAYS.toMillis(7)

    @JvmField
    val FULL_SYNC_INHIBIT_AFTER_RECEIVE_INTERVAL_MILLISECONDS = TimeUnit.MINUTES.toMillis(3)

    @JvmField
    val LOCATION_LONG_INTERVAL_MILLISECONDS = TimeUnit.MINUTES.toMillis(15)

    @JvmField
    val LOCATION_FASTEST_INTERVAL_MILLISECONDS = TimeUnit.MINUTES.toMillis(5)

    @JvmField
    val INVALID_REGISTRATION_IDS = listOf("MESSENGER", "AP")

    @JvmField
    val INBOX_MESSAGE_UPDATE_AGE = TimeUnit.MINUTES.toMillis(15)

    @JvmField
    val INBOX_MESSAGE_UPDATE_REPEAT_INTERVAL_TIME_UNIT = TimeUnit.MINUTES

    val PENDING_DELIVERY_STATISTICS_EXPIRATION_TIME = TimeUnit.DAYS.toSeconds(30)

    @JvmField
    val PING_INHIBIT_INTERVAL_MILLISECONDS = TimeUnit.HOURS.toMillis(12)
}
