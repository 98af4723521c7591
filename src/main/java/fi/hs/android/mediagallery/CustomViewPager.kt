package fi.hs.android.mediagallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView

/**
 * ViewPager that treats an IllegalArgumentException during touch handling as an unhandled event
 * and lets a zoomed PhotoView scroll its own content.
 */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean = falseOnIllegalArgumentException { super.onTouchEvent(event) }
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = falseOnIllegalArgumentException{ super.onInterceptTouchEvent(event) }

    /**
     * An IllegalArgumentException from the superclass handler is turned into false, so the event
     * counts as not handled.
     */
    fun falseOnIllegalArgumentException(body: () -> Boolean): Boolean = try {
        body()
    } catch (e: IllegalArgumentException) {
        false
    }

    /**
     * A PhotoView at scale 1.0 is not zoomed, so the pager may page away from it. At any other
     * scale the view reports it can scroll and keeps the drag for panning.
     */
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (v is PhotoView) {
            v.scale != 1.0f
        } else {
            super.canScroll(v, checkV, dx, x, y)
        }
    }
}
