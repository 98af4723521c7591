package com.zallavex.spns.client.android

import java.util.Calendar

/**
 * A daily period in which no push notifications are shown. An end before the start runs over
 * midnight, e.g. 22:00-07:00.
 */
data class SPNSQuietTime(val start: SPNSClockTime, val end: SPNSClockTime) {

    val isQuietNow: Boolean
        get() = isQuietAt(SPNSClockTime(Calendar.getInstance()))

    fun isQuietAt(time: SPNSClockTime): Boolean {
        val now = time.totalMinutes
        val from = start.totalMinutes
        val to = end.totalMinutes
        return if (from <= to) now in from until to else now >= from || now < to
    }
}
