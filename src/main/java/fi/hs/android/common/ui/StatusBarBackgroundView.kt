/*
 * Sets its measured height to the value ScreenUtils.getStatusBarHeight returns, while keeping the
 * width from the normal measure.
 */
package fi.hs.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import fi.hs.android.common.ScreenUtils

/**
 * A view whose height matches the status bar height.
 */
class StatusBarBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super runs first so measuredWidth is set; the height spec is ignored, even when it is
        // EXACTLY.
        setMeasuredDimension(measuredWidth, ScreenUtils.getStatusBarHeight(context))
    }
}
