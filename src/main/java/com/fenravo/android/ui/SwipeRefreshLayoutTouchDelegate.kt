package com.fenravo.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.fenravo.android.extensions.children

/**
 * Touch delegate for [SwipeRefreshLayout] that delegates all touch events only to its first child.
 */
class SwipeRefreshLayoutTouchDelegate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only the first child gets the event. With no children it returns false, so the touch is
     * reported as not handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return children.firstOrNull()?.onTouchEvent(event) ?: false
    }
}
