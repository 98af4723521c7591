package com.fenravo.android.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Smooth scrolls to far positions jump close to the target first (see [JumpAndLinearSmoothScroller]). */
open class FastScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        startSmoothScroll(JumpAndLinearSmoothScroller(recyclerView.context).apply { targetPosition = position })
    }
}
