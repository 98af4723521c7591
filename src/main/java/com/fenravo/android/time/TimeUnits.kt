/*
 * Int and Long properties that build a Duration tagged with one time unit; Int values are widened
 * to Long first.
 */
package com.fenravo.android.time

import java.util.concurrent.TimeUnit

val Int.milliseconds: Duration get() = toLong().milliseconds
val Long.milliseconds: Duration get() = Duration(this)

/**
 * For example, 90.seconds widens 90 to 90L and gives Duration(90, SECONDS), keeping the count in
 * its own unit rather than converting it.
 */
val Int.seconds: Duration get() = toLong().seconds
val Long.seconds: Duration get() = Duration(this, TimeUnit.SECONDS)

val Int.minutes: Duration get() = toLong().minutes
val Long.minutes: Duration get() = Duration(this, TimeUnit.MINUTES)

val Int.hours: Duration get() = toLong().hours
val Long.hours: Duration get() = Duration(this, TimeUnit.HOURS)

val Int.days: Duration get() = toLong().days
val Long.days: Duration get() = Duration(this, TimeUnit.DAYS)
