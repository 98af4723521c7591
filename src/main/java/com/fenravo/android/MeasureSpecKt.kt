/*
 * Wraps an Int as a MeasureSpec through an extension call.
 */
package com.fenravo.android

fun Int.toMeasureSpec() = MeasureSpec(this)
