/*
 * Returns the first getter value that satisfies matcher, checking indices outward from start
 * within [min, max); for example, start 2 with range 0 until 4 checks 2, 1, 3, 0. Returns null
 * when start is outside the range.
 */
package com.fenravo.android

fun <T>findClosestMatchingOrNull(start: Int, min: Int, max: Int, matcher: (T) -> Boolean, getter: (Int) -> T) =
    if (!(start in min until max)) null else sequence {
        yield(start)
        for (i in 1..Int.MAX_VALUE) {
            if (start - i < min && start + i >= max) return@sequence
            if (start - i >= min) yield(start - i)
            if (start + i < max) yield(start + i)
        }
    }.map(getter).find(matcher)
