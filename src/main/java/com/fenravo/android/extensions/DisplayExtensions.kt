package com.fenravo.android.extensions

import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display

/** Size of the area apps are laid out in, without the system decorations. */
@Suppress("DEPRECATION")
val Display.size: Point get() = Point().also { getSize(it) }

/** Size of the whole display. */
@Suppress("DEPRECATION")
val Display.realSize: Point get() = Point().also { getRealSize(it) }

@Suppress("DEPRECATION")
val Display.metrics: DisplayMetrics get() = DisplayMetrics().also { getMetrics(it) }

val Point.width: Int get() = x
val Point.height: Int get() = y

/** The shorter side. */
val Point.smaller: Int get() = minOf(x, y)
