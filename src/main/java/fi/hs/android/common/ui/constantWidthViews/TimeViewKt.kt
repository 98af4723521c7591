/*
 * Provides the shared width cache and the sample times that TimeView measures: each hour 0–23
 * paired with each repeated-digit minute, turned into Dates.
 */
@file:JvmName("TimeViewKt")

package fi.hs.android.common.ui.constantWidthViews

import com.fenravo.android.time.Duration
import com.fenravo.android.time.hours
import com.fenravo.android.time.minutes
import java.util.Date

/** Measured maximum widths keyed by time format and paint. */
val cache = mutableMapOf<String, Int>()

/**
 * Built once when the file initializes, giving 24 × 6 = 144 Dates; the getters below can be read
 * here because they have no backing field.
 */
val allHoursWithDoubleMinutes: List<Date> =
    allHours
        .flatMap { hour ->
            allDoubleMinutes.map { doubleMinute -> doubleMinute + hour }
        }
        .let { durations ->
            durations
                .map { duration -> Date(duration.toMilliseconds) }
        }

val allHours: List<Duration>
    get() = (0..23).map { it.hours }

/** Minutes whose two digits are equal: 00, 11, 22, 33, 44, 55. */
val allDoubleMinutes: List<Duration>
    get() = (0..5).map { it * 10 + it }
        .map { it.minutes }
