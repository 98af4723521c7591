/*
 * Immutable time of day in hours and minutes, range-checked on construction, with value equality
 * and zero-padded HH:MM formatting.
 */
package com.zallavex.spns.client.android

import java.util.Calendar
import java.util.Locale

class SPNSClockTime(val hours: Int, val minutes: Int) {

    /**
     * @return The time expressed in total number of minutes
     */
    val totalMinutes: Int
        get() = hours * 60 + minutes

    init {
        require(hours >= 0 && hours < 24 && minutes >= 0 && minutes < 60) {
            "The hours must be between 0 and 23, and the minutes must be between 0 and 59"
        }
    }

    /**
     * Splits a minute count into hours and minutes, for example 135 gives 2:15. Values of 1440 or
     * more, or negative values, fail the init check.
     */
    constructor(totalMinutes: Int) : this(totalMinutes / 60, totalMinutes % 60) {}

    constructor(date: Calendar) : this(date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE)) {}

    override fun toString(): String {
        return String.format(Locale.ROOT, "%02d:%02d", hours, minutes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as SPNSClockTime?

        return hours == that!!.hours && minutes == that.minutes
    }

    /**
     * Total minutes are unique for valid times, so equal times hash equal and distinct times never
     * collide.
     */
    override fun hashCode(): Int {
        return totalMinutes
    }
}
