/*
 * Draws an underline beneath a span's text. The builder collects an optional stroke width and a
 * vertical offset, and draw receives the bounds and baseline of each line the span covers.
 */
package fi.hs.android.common.ui.spans

import android.graphics.Canvas
import android.graphics.Paint

class UnderlineSpan(builder: Builder) : CustomSpan(builder) {

    class Builder : CustomSpan.Builder() {

        internal var width: Float? = null
        internal var yOffset: Float = 0f

        fun width(width: Float): Builder {
            this.width = width
            return this
        }

        fun yOffset(offset: Float): Builder {
            this.yOffset = offset
            return this
        }

        override fun build() = UnderlineSpan(this)
    }

    private val yOffset = builder.yOffset

    init {
        // Without a width, the paint keeps its existing stroke width.
        builder.width?.let { paint.strokeWidth = it }
    }

    override fun draw(canvas: Canvas, canvasPaint: Paint, left: Int, top: Int, right: Int, bottom: Int, baseline: Int) {
        // Centring the stroke half its width below the baseline puts its top edge at baseline plus
        // yOffset. For example, baseline 100, width 4 and offset 2 give y 104, so the stroke
        // covers 102 to 106.
        val y = baseline + (paint.strokeWidth / 2) + yOffset
        canvas.drawLine(left.toFloat(), y, right.toFloat(), y, paint)
    }

}
