package fi.hs.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import androidx.appcompat.widget.AppCompatImageView
import com.fenravo.android.toMeasureSpec

/**
 * An [AppCompatImageView] subclass that can be constrained to conform to a specified aspect ratio.
 *
 * When one dimension is fixed by the parent, the other one is derived from [ratio]. If the result
 * would exceed the hardware maximum texture size, this class uses paddings to keep the displayed
 * Drawable within that size.
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The aspect ratio as height / width.
     */
    var ratio: Double? = null
        set(value) {
            // Zero and negative ratios are stored as null, so onMeasure falls back to default
            // measuring and never divides by zero in height / ratio.
            field = value?.takeIf { it > 0.0 }
            requestLayout()
        }

    // Paddings added by the last measure pass, removed again before the next one.
    private var addedWidthPadding = 0
    private var addedHeightPadding = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (addedWidthPadding != 0) {
            setPadding(paddingLeft - addedWidthPadding, paddingTop, paddingRight - addedWidthPadding, paddingBottom)
            addedWidthPadding = 0
        }
        if (addedHeightPadding != 0) {
            setPadding(paddingLeft, paddingTop - addedHeightPadding, paddingRight, paddingBottom - addedHeightPadding)
            addedHeightPadding = 0
        }
        // Without a ratio the view measures like a plain AppCompatImageView.
        val ratio = ratio ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val parentWidthMode = widthMeasureSpec.toMeasureSpec().mode
        val parentHeightMode = heightMeasureSpec.toMeasureSpec().mode

        if (parentWidthMode == EXACTLY && parentHeightMode != EXACTLY) {
            // Width is fixed by the parent and height is derived from the ratio.
            val suggestedWidth = widthMeasureSpec.toMeasureSpec().size

            // Example: width 1080 with no padding and ratio 0.5 gives availableHeight 540.
            val availableWidth = suggestedWidth - paddingStart - paddingEnd
            val availableHeight = (availableWidth * ratio).toInt()

            if (availableWidth > MAX_TEXTURE_SIZE || availableHeight > MAX_TEXTURE_SIZE) {
                val (drawableWidth, drawableHeight) =
                    if (availableWidth > availableHeight) {
                        val width = MAX_TEXTURE_SIZE
                        width to (width * ratio).toInt()
                    } else {
                        val height = MAX_TEXTURE_SIZE
                        (height / ratio).toInt() to height
                    }

                // Leftover width is split evenly between both sides: (5000 - 4096) / 2 = 452 each.
                val widthPadding = (availableWidth - drawableWidth) / 2

                setPadding(
                    paddingLeft + widthPadding,
                    paddingTop,
                    paddingRight + widthPadding,
                    paddingBottom
                )
                addedWidthPadding = widthPadding

                // Width keeps the parent's exact size, but height comes from the reduced drawable
                // height, not availableHeight.
                setMeasuredDimension(
                    suggestedWidth,
                    paddingTop + drawableHeight + paddingBottom
                )
            } else {
                setMeasuredDimension(
                    suggestedWidth,
                    paddingTop + availableHeight + paddingBottom
                )
            }
        } else if (parentWidthMode != EXACTLY && parentHeightMode == EXACTLY) {
            // Height is fixed by the parent and width is derived from the ratio.
            val suggestedHeight = heightMeasureSpec.toMeasureSpec().size

            val availableHeight = suggestedHeight - paddingTop - paddingBottom
            // Example: height 800 with no padding and ratio 2.0 gives availableWidth 400.
            val availableWidth = (availableHeight / ratio).toInt()

            if (availableWidth > MAX_TEXTURE_SIZE || availableHeight > MAX_TEXTURE_SIZE) {
                val (drawableWidth, drawableHeight) =
                    if (availableWidth > availableHeight) {
                        val width = MAX_TEXTURE_SIZE
                        width to (width * ratio).toInt()
                    } else {
                        val height = MAX_TEXTURE_SIZE
                        (height / ratio).toInt() to height
                    }

                // Leftover height is split evenly between top and bottom padding.
                val heightPadding = (availableHeight - drawableHeight) / 2

                setPadding(
                    paddingLeft,
                    paddingTop + heightPadding,
                    paddingRight,
                    paddingBottom + heightPadding
                )
                addedHeightPadding = heightPadding

                // Height keeps the parent's exact size, but width comes from the reduced drawable
                // width.
                setMeasuredDimension(
                    paddingStart + drawableWidth + paddingEnd,
                    suggestedHeight
                )
            } else {
                setMeasuredDimension(
                    paddingStart + availableWidth + paddingEnd,
                    suggestedHeight
                )
            }
        } else {
            // The ratio is applied only when exactly one dimension is EXACTLY. If both or neither
            // are, default measuring is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
