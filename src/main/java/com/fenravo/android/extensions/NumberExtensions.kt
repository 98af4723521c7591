package com.fenravo.android.extensions

/**
 * Splits this into [parts] whole numbers that add up to this; the remainder goes one each to the
 * first parts. For example 10 in 3 parts gives [4, 3, 3].
 */
fun Int.splitToEvenParts(parts: Int): List<Int> =
    List(parts) { index -> this / parts + if (index < this % parts) 1 else 0 }

/** True when the two ranges have a value in common. */
infix fun IntRange.intersects(other: IntRange): Boolean =
    !isEmpty() && !other.isEmpty() && first <= other.last && other.first <= last
