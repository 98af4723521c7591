/*
 * Holds a time span as a Long count of milliseconds, with unit conversion, arithmetic, comparison
 * and text output, and parses strings made of a number followed by a TimeUnit name. The secondary
 * constructor converts any unit to milliseconds, so timeUnit is always MILLISECONDS. Equality,
 * hashing and ordering use only that millisecond count. Parse has two forms: one returns null on
 * bad input and the other falls back to a given default.
 */
package com.fenravo.android.time

import java.util.Locale
import java.util.concurrent.TimeUnit

/** Immutable value-object representation of a time interval. */
public class Duration(val value: Long) : Comparable<Duration> {

    /**
     * TimeUnit.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing, so 3
     * DAYS becomes 259200000.
     */
    constructor(value: Long, timeUnit: TimeUnit) : this(timeUnit.toMillis(value))

    val timeUnit: TimeUnit = TimeUnit.MILLISECONDS

    val toMilliseconds: Long get() = value

    /**
     * Conversion truncates toward zero, so 1999 ms gives 1 second.
     */
    val toSeconds: Long get() = timeUnit.toSeconds(value)

    val toHours: Long get() = timeUnit.toHours(value)

    fun to(unit: TimeUnit): Long = unit.convert(value, timeUnit)

    operator fun times(v: Int): Duration = Duration(value * v)

    operator fun minus(v: Duration): Duration = Duration(value - v.value)

    operator fun plus(v: Duration): Duration = Duration(value + v.value)

    override fun compareTo(other: Duration): Int = value.compareTo(other.value)

    override fun toString(): String = "${value}ms"

    fun toSecondsString(): String = "${toSeconds}s"

    fun toHoursString(): String = "${toHours}h"

    /**
     * Returns a new Duration and leaves this one unchanged.
     */
    fun coerceAtLeast(minimumValue: Duration): Duration = Duration(value.coerceAtLeast(minimumValue.value))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Duration) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    companion object {
        val ZERO = Duration(0)
        val MAX = Duration(Long.MAX_VALUE)
        val SPLITTER = "\\s".toRegex()

        /** Parse Duration from formats like: "60 SECONDS", "60 DAYS". */
        fun parse(durationString: String): Duration? = durationString
                .trim()
                .uppercase(Locale.US)
                .let { str ->
                    if (str.all { it == '0' }) {
                        // A string made only of zeros, such as "000", maps to ZERO without needing
                        // a unit.
                        ZERO
                    } else {
                        // Splitting on single whitespace characters leaves blank tokens between
                        // repeated spaces, and those are dropped. " 60  seconds" becomes ["60",
                        // "SECONDS"], and any count other than two gives null.
                        SPLITTER.split(str)
                                .filter { it.isNotBlank() }
                                .toTypedArray()
                                .takeIf { it.size == 2 }
                                ?.let { värden ->
                                    try {
                                        Duration(
                                                value = värden[0].toLong(),
                                                timeUnit = TimeUnit.valueOf(värden[1])
                                        )
                                    } catch (t: IllegalArgumentException) {
                                        // NumberFormatException is a subclass of
                                        // IllegalArgumentException, so both a bad number and an
                                        // unknown unit name end up here.
                                        null
                                    }
                                }
                    }
                }

        fun parse(durationString: String, default: Duration): Duration = parse(durationString) ?: default
    }
}
