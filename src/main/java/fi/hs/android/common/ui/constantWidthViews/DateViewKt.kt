@file:JvmName("DateViewKt")

package fi.hs.android.common.ui.constantWidthViews

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Process-wide and keyed by format string and paint; entries are never removed.
 */
internal val dateCache = mutableMapOf<String, Int>()

fun getPowersOf10() = listOf(1, 10, 100, 1000)

/**
 * Fields other than the one set keep the current date and time.
 */
fun createAndSetCalendar(field: Int, value: Int) = GregorianCalendar().also { calendar ->
    calendar.set(field, value)
}

// Years made of one repeated digit: 1111, 2222, ..., 9999
fun getSameDigitYears() = (1..9).map { digit -> getPowersOf10().map { it * digit }.sum() }.map { createAndSetCalendar(Calendar.YEAR, it) }

/**
 * Calendar.MONTH is zero-based, so 0..11 covers all twelve months.
 */
fun getAllMonths() = (0..11).map { month -> createAndSetCalendar(Calendar.DATE, 1).also { it.set(Calendar.MONTH, month) } }

/**
 * Only two-digit days are tried.
 */
fun getDoubleDigitDaysOfMonth() = (10..31).map { day -> createAndSetCalendar(Calendar.MONTH, Calendar.JANUARY).also { it.set(Calendar.DATE, day) } }
