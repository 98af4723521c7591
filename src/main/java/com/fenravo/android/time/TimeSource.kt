package com.fenravo.android.time

import android.os.SystemClock

/** Where a [Timestamp]'s milliseconds come from; timestamps of different sources don't compare. */
interface TimeSource {
    fun getTimeMs(): Long
}

/** Milliseconds since boot, including deep sleep; unaffected by changes of the wall clock. */
object SystemClockElapsedRealTimeSource : TimeSource {
    override fun getTimeMs(): Long = SystemClock.elapsedRealtime()
}

/** Wall-clock milliseconds since 1970-01-01T00:00:00Z (UTC). */
object SystemCurrentTimeMillisTimeSource : TimeSource {
    override fun getTimeMs(): Long = System.currentTimeMillis()
}
