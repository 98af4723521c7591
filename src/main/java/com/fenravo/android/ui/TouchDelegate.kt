package com.fenravo.android.ui

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.extensions.children

/**
 * Forwards the touch event to child [RecyclerView] in a [ViewGroup].
 */
fun ViewGroup.passTouchToRecyclerView(event: MotionEvent): Boolean {
    // Only the first RecyclerView child is used. If there is none, the event is reported as not
    // handled.
    val view = children.find { it is RecyclerView } as? RecyclerView ?: return false
    if (event.action == MotionEvent.ACTION_DOWN) {
        // Stop any scroll in progress.
        view.stopScroll()
    }
    return view.onTouchEvent(event)
}
