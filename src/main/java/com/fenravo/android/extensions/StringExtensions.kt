package com.fenravo.android.extensions

import android.content.Context

import java.util.Locale

/**
 * Returns `true` if every character of this string is a digit; also `true` for an empty string.
 */
fun String.isNumeric(): Boolean {
    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9. Signs, spaces and
    // decimal points make the result false, so "-1" and "1.5" are not numeric.
    for (i in 0 until length) {
        if (!Character.isDigit(this[i])) {
            return false
        }
    }
    // Also reached for an empty string, so "" counts as numeric.
    return true
}

/**
 * Returns an uppercase representation of [this] taking into account the [Locale] for the
 * resources associated with [context].
 */
fun String.toUpperCaseAppLocale(context: Context): String = uppercase(context.applicationLocale)

/**
 * Returns an uppercase representation of [this] taking into account the
 * [US][Locale.US] locale.
 */
fun String.toUpperCaseUs(): String = uppercase(Locale.US)

/**
 * Returns a lowercase representation of [this] taking into account the
 * [US][Locale.US] locale.
 */
fun String.toLowerCaseUs(): String = lowercase(Locale.US)

/**
 * Returns a string representation with the first character as titlecase. If the character is
 * already a titlecase or uppercase, it remains unchanged taking into account the [Locale]
 * for the resources associated with [context].
 */
fun String.capitalizeAppLocale(context: Context): String {
    return if (isNotEmpty()) {
        buildString {
            val charAt = this@capitalizeAppLocale[0]
            // Only a lowercase first character is changed. titlecase can return more than one
            // char, e.g. 'ß' becomes "Ss".
            append(if (charAt.isLowerCase()) charAt.titlecase(context.applicationLocale) else charAt.toString())
            // The rest is kept as is, e.g. "hELLO" becomes "HELLO".
            append(this@capitalizeAppLocale.substring(startIndex = 1))
        }
    } else this
}

/**
 * Returns a string representation with the first character as titlecase. If the character
 * is already a titlecase or uppercase, it remains unchanged taking the [US][Locale.US]
 * locale.
 */
fun String.capitalizeUs(): String {
    return if (isNotEmpty()) {
        buildString {
            val charAt = this@capitalizeUs[0]
            // Fixed to Locale.US, so the result does not depend on the device language. For
            // example, 'i' becomes 'I' here, but 'İ' under a Turkish locale.
            append(if (charAt.isLowerCase()) charAt.titlecase(Locale.US) else charAt.toString())
            append(this@capitalizeUs.substring(startIndex = 1))
        }
    } else this
}
