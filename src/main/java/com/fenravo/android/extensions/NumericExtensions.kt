package com.fenravo.android.extensions

/**
 * Returns this value coerced to the range of an [Int].
 */
fun Long.coerceIntRange() = coerceIn(
    minimumValue = Int.MIN_VALUE.toLong(),
    maximumValue = Int.MAX_VALUE.toLong()
).toInt()

/**
 * Returns this value, taken as a percentage, as a fraction (this value divided by 100).
 */
inline val Int.percent: Double get() = toDouble().percent

/**
 * Returns this value, taken as a percentage, as a fraction (this value divided by 100).
 */
inline val Double.percent: Double get() = this / 100
