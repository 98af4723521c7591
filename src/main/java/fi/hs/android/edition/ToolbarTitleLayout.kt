/*
 * Keeps a toolbar title centered on the parent's visible width rather than on this view's own
 * bounds. onMeasure limits the second child to the width that the first child leaves free.
 * onLayout first lets FrameLayout place the children, then moves the centered child using the
 * parent's center in this view's coordinates. That center comes from global visible rects on every
 * layout pass. Dim and the two Rects are scratch objects reused across passes.
 */
package fi.hs.android.edition

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.fenravo.android.MeasureSpecBuilder

/**
 * Frame layout that centers a single child, or the second of two children, on the parent
 * and makes sure that the second child does not overlap the first one.
 */
internal class ToolbarTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
{
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 2) {
            // For example, a width of 400 and a first child 120 wide leave the second child at
            // most 280.
            val widthLeft = measuredWidth - getChildAt(0).measuredWidth
            getChildAt(1).measure(MeasureSpecBuilder.atMost(widthLeft), heightMeasureSpec)
        }
    }

    private val dim = Dim()
    private val titleRect = Rect()
    private val parentRect = Rect()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val parentCenterX = getParentCenterInMyCoordinates()

        when (childCount) {
            1 -> {
                val child = getChildAt(0)
                val params = child.layoutParams as? LayoutParams

                // A single child is moved only when its gravity includes horizontal centering.
                if ((params?.gravity ?: 0) and Gravity.CENTER_HORIZONTAL != 0) {
                    dim.left = parentCenterX - child.width / 2
                    dim.right = parentCenterX + child.width / 2
                    // For example, with a center of 30 and a child 100 wide, the span is -20..80.
                    // fitToBounds shifts it to 0..100.
                    dim.fitToBounds(0, measuredWidth)
                    child.layout(dim.left, child.top, dim.right, child.bottom)
                }
            }

            2 -> {
                val child = getChildAt(0)
                val params = child.layoutParams as? LayoutParams
                val gravity = params?.gravity ?: 0
                // With the first child at the start, the second child is centered but never starts
                // before the first child's right edge. For example, with widths 150 and 120 and a
                // center of 200, left = max(150, 140) = 150.
                if (gravity and Gravity.START != 0 && (gravity == -1 || gravity and Gravity.END != Gravity.END)) {
                    val leftChild = getChildAt(0)
                    val rightChild = getChildAt(1)

                    dim.left = maxOf(leftChild.width, parentCenterX - rightChild.width / 2)
                    dim.right = dim.left + rightChild.width
                    rightChild.layout(dim.left, rightChild.top, dim.right, rightChild.bottom)
                } else if (gravity and Gravity.END != 0) {
                    val leftChild = getChildAt(1)
                    val rightChild = getChildAt(0)

                    dim.right = minOf(rightChild.left, parentCenterX + leftChild.width / 2)
                    dim.left = dim.right - leftChild.width
                    leftChild.layout(dim.left, leftChild.top, dim.right, leftChild.bottom)
                }
            }
        }
    }

    private fun getParentCenterInMyCoordinates(): Int {
        getGlobalVisibleRect(titleRect)

        val parent = (parent as? View)

        parent?.getGlobalVisibleRect(parentRect)
        // Half the parent's visible width minus this view's global left. For example, a parent
        // 1080 wide and a left of 96 give 444. Without a View parent, parentRect keeps its earlier
        // values.
        return (parentRect.right - parentRect.left) / 2 - titleRect.left
    }

    private class Dim(var left: Int = 0, var right: Int = 0) {
        /**
         * Shifts the span without changing its width. The left bound is checked first, so a span
         * wider than the bounds still ends past max.
         */
        fun fitToBounds(min: Int, max: Int) {
            if (left < min) {
                right += min - left
                left = min
            } else if (right > max) {
                left -= right - max
                right = max
            }
        }
    }
}
