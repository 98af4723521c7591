/*
 * Before a smooth scroll starts, jumps a LinearLayoutManager list close to the target, so the
 * animated scroll covers a bounded distance however far away the target is.
 */
package com.fenravo.android.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/** A [LinearSmoothScroller] that on [onStart] might jump to an approximate position. */
class JumpAndLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun onStart() {
        val layout = layoutManager as? LinearLayoutManager
        if (layout != null) {
            val first = layout.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
            val last = layout.findLastVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
            // No jump happens when either visible position is missing.
            if (first != null && last != null) {
                // The window is ten times the visible item count, with at least 4 items counted,
                // so 6 visible items give 60.
                val rectangle = max(last - first + 1, 4) * 10
                val distance = targetPosition - (last + first) / 2
                // With the middle item at 200, a target of 100 and a window of 60, the distance is
                // -100, so the list jumps to 160 and smooth-scrolls the rest.
                if (distance < -rectangle) {
                    layout.scrollToPosition(targetPosition + rectangle)
                } else if (distance > rectangle) {
                    layout.scrollToPosition(targetPosition - rectangle)
                }
            }
        }
    }
}
