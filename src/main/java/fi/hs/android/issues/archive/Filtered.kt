/*
 * Looks up a localized month name from a one-based month number.
 */
package fi.hs.android.issues.archive

import android.content.Context

import fi.hs.android.issues.R

/**
 * For example, 1 returns the first array entry; 0 or 13 fall outside a twelve-entry array and give
 * null.
 */
fun Context.monthName(monthNumber: Int): String? =
    resources.getStringArray(R.array.monthNames).getOrNull(monthNumber - 1)
