/*
 * Shortcuts that pack a size and mode into a View.MeasureSpec int; the unspecified spec always
 * carries size 0.
 */
package com.fenravo.android

import android.view.View

object MeasureSpecBuilder {
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    fun atMost(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
    fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
