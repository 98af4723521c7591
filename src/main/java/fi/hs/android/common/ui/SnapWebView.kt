/*
 * A WebView that records whether a touch gesture began inside it, plus a companion factory that
 * builds a touch handler for a parent view. isGestureActive is set on ACTION_DOWN and cleared by
 * onOverScrolled. The handler stores the down point in window coordinates and on each move looks
 * for a SnapWebView under that point that still has an active gesture.
 */
package fi.hs.android.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.webkit.WebView
import com.fenravo.android.extensions.findAnyChild
import com.fenravo.android.extensions.globalVisibleRect
import com.fenravo.android.extensions.isTrue
import com.fenravo.android.isNotNull
import fi.hs.android.common.network.getUserAgent

open class SnapWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Stays true after a gesture that ends without an overscroll, until the next overscroll.
     */
    var isGestureActive = false
        private set

    init {
        if (!isInEditMode) {
            settings.userAgentString = getUserAgent()
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        isGestureActive = false
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // If a gesture is started in a SnapWebView, it becomes active. If
        // something intervenes in that gesture, the gesture dies and either
        // onTouchEvent is not called again or the ACTION_UP is never called.
        // Therefore we can't directly monitor intervening.
        if (ev.action == ACTION_DOWN) isGestureActive = true
        return super.onTouchEvent(ev)
    }

    companion object {
        /**
         * Each call returns a closure with its own origin and flag, so handlers do not share
         * state.
         */
        fun interceptTouchEventHandler(): (View, MotionEvent) -> Boolean {
            var origin = 0 to 0
            var interceptTouchEvent = true

            return { v: View, ev: MotionEvent ->
                when (ev.action) {
                    ACTION_DOWN -> {
                        val location = IntArray(2).also { v.getLocationInWindow(it) }
                        // Adds the view's window offset to the event-local point, e.g. a touch at
                        // (10, 20) in a view at (100, 300) gives (110, 320).
                        origin = ev.toOrigin().let { (x, y) -> x + location[0] to y + location[1] }
                        interceptTouchEvent = true
                    }
                    ACTION_MOVE -> {
                        // Becomes false while a SnapWebView under the origin is mid-gesture, and
                        // true again once none is.
                        interceptTouchEvent = !intercept(v, origin)
                    }
                    ACTION_UP, ACTION_CANCEL -> {
                        // Resets so the next gesture starts from the default.
                        interceptTouchEvent = true
                    }
                }

                interceptTouchEvent
            }
        }

        // True when a SnapWebView under the touch origin has an active gesture.
        fun intercept(root: View, origin: Pair<Int, Int>) =
            (root.findAnyChild { child ->
                (child as? SnapWebView)?.let { snapWebView ->
                    snapWebView.globalVisibleRect.contains(origin.first, origin.second) &&
                            snapWebView.isGestureActive
                }.isTrue()
            } as SnapWebView?).isNotNull

        /**
         * Truncates the float coordinates toward zero.
         */
        fun MotionEvent.toOrigin() = x.toInt() to y.toInt()
    }
}
