// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by Maven Central): the media
// gallery's zoomable picture. A double tap zooms the picture in to twice its size and out again;
// [scale] is the zoom (1 = not zoomed), which the gallery's pager reads to leave a zoomed picture
// its drags.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private var clickListener: OnClickListener? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            clickListener?.onClick(this@PhotoView)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            scale = if (scale == 1f) 2f else 1f
            return true
        }
    })

    var scale: Float = 1f
        set(value) {
            field = value
            scaleX = value
            scaleY = value
        }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
        super.setOnClickListener(listener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)
}
