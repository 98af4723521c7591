/*
 * A ViewPager whose swiping can be turned off at runtime.
 */
package fi.selbenix.swiper

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwiperViewPager @JvmOverloads constructor(
    context: Context
) : ViewPager(context) {

    /**
     * When false, both touch methods return false, so the pager neither intercepts nor handles
     * touches.
     */
    var isSwipeEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (this.isSwipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (this.isSwipeEnabled) {
            super.onTouchEvent(ev)
        } else false
    }
}
