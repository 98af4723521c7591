package com.fenravo.android.extensions

/**
 * Returns `null` if this string is blank (empty or consisting only of whitespace), otherwise returns `this` string.
 *
 * @see takeUnless
 * @see isNotBlank
 */
fun <T : CharSequence> T.takeUnlessBlank(): T? {
    // Whitespace-only input such as "  " yields null, the same as empty.
    return takeUnless { it.isBlank() }
}

fun String?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

fun String?.isNotNullOrBlank(): Boolean {
    return !isNullOrBlank()
}
