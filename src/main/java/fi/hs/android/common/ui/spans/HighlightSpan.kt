/*
 * Created through its Builder. Its draw fills the given line rectangle with the span's inherited
 * paint, not with the canvas paint passed in.
 */
package fi.hs.android.common.ui.spans

import android.graphics.Canvas
import android.graphics.Paint

/** Paints its colour behind the text it covers. */
class HighlightSpan(builder: Builder) : CustomSpan(builder) {

    class Builder : CustomSpan.Builder() {
        override fun build() = HighlightSpan(this)
    }

    override fun draw(canvas: Canvas, canvasPaint: Paint, left: Int, top: Int, right: Int, bottom: Int, baseline: Int) {
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }
}
