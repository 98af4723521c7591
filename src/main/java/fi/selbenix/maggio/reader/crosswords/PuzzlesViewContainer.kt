/*
 * A view group that positions no children; it calls one callback when its bounds change during
 * layout and another when a touch ends.
 */
package fi.selbenix.maggio.reader.crosswords

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup

@SuppressLint("ViewConstructor")
class PuzzlesViewContainer(
    context: Context,
    private val onLayoutCallback: () -> Unit,
    private val onFocusReceived: () -> Unit
) : ViewGroup(context) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (changed) {
            onLayoutCallback.invoke()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            onFocusReceived.invoke()
        }
        // Returning false leaves the touch unconsumed.
        return false
    }
}
