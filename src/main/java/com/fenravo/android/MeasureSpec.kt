/*
 * Wraps a packed View.MeasureSpec int, reading its size and mode on each access and printing it
 * as, for example, "At most size=200"; for Unspecified the size is left out.
 */
package com.fenravo.android

import android.view.View

class MeasureSpec(val spec: Int) {
    val size: Int
        get() = View.MeasureSpec.getSize(spec)

    val mode: Int
        get() = View.MeasureSpec.getMode(spec)

    override fun toString() = buildString {
        // An unknown mode prints as empty text.
        append(when (mode) {
            View.MeasureSpec.UNSPECIFIED -> "Unspecified"
            View.MeasureSpec.EXACTLY -> "Exactly"
            View.MeasureSpec.AT_MOST -> "At most"
            else -> ""
        })
        if (mode != View.MeasureSpec.UNSPECIFIED) append(" size=${size}")
    }
}
