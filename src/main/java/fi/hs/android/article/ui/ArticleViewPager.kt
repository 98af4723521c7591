/*
 * ViewPager that asks a shared web view touch handler before it intercepts touches. It treats an
 * IllegalArgumentException from the base touch handling as an unhandled event instead of letting
 * it propagate.
 */
package fi.hs.android.article.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import fi.hs.android.common.ui.SnapWebView

class ArticleViewPager(context: Context, attributeSet: AttributeSet?) :
    ViewPager(context, attributeSet) {

    /**
     * When this handler returns false, interception is refused without consulting ViewPager.
     */
    private val doNotIntercept: (view: View, event: MotionEvent) -> Boolean =
        SnapWebView.interceptTouchEventHandler()

    // ViewPager may throw an IllegalArgumentException while handling touch events;
    // it is swallowed and the event is treated as not handled.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The && short-circuits, so the base class runs only when the handler allows it, and an
        // exception there also yields false.
        return doNotIntercept(this, event) &&
                try {
                    super.onInterceptTouchEvent(event)
                } catch (e: IllegalArgumentException) {
                    false
                }
    }
}
