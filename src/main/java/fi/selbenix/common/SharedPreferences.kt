/*
 * Dates are stored as epoch milliseconds, and a missing key, zero or an earlier time reads back as
 * null.
 */
package fi.selbenix.common

import android.content.SharedPreferences
import java.util.Date

public fun SharedPreferences.getDate(key: String): Date? {
    val timeMs = getLong(key, 0)
    return if (timeMs > 0) Date(timeMs) else null
}

public fun SharedPreferences.Editor.putDate(key: String, date: Date): SharedPreferences.Editor =
    putLong(key, date.time)
