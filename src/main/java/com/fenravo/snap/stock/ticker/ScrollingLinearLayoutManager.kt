package com.fenravo.snap.stock.ticker

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal layout manager whose smooth scrolls move at an even, slow pace: [millisPerInch]
 * milliseconds for each inch.
 */
class ScrollingLinearLayoutManager(context: Context, private val millisPerInch: Float) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        startSmoothScroll(object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                millisPerInch / displayMetrics.densityDpi
        }.apply { targetPosition = position })
    }
}
