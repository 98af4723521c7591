/*
 * Base for spans that draw themselves on a canvas: a Builder subclass collects an optional color,
 * and the constructor copies it into paint for draw to use.
 */
package fi.hs.android.common.ui.spans

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt

@Suppress("unused")
abstract class CustomSpan protected constructor(
    builder: Builder,
) {
    abstract class Builder {
        @ColorInt
        internal var color: Int? = null

        abstract fun build(): CustomSpan
    }

    protected val paint: Paint = Paint()

    abstract fun draw(
        canvas: Canvas,
        canvasPaint: Paint,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        baseline: Int,
    )

    init {
        builder.color?.let { paint.color = it }
    }
}

/**
 * Returns the same builder with its concrete type kept, so color can be chained before build.
 */
fun <B : CustomSpan.Builder> B.color(@ColorInt color: Int): B = apply { this.color = color }
