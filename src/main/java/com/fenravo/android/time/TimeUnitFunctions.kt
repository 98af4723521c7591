/*
 * Function forms of some of the Int and Long Duration properties in TimeUnits.
 */
package com.fenravo.android.time

fun getSeconds(value: Int): Duration = value.seconds
fun Int.getMinutes(): Duration = minutes
fun Long.getHours(): Duration = hours
fun getDays(value: Int): Duration = value.days
