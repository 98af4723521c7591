/*
 * Draws dividers between the list's attached rows with one shared paint.
 */
package fi.hs.android.tag

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.colorFromAttr

/**
 * A one-pixel line under each row but the last, in the theme's divider colour.
 */
class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The colour is read once from the theme, at construction.
     */
    private val paint = Paint().apply { color = context.colorFromAttr(R.attr.snap_color_divider_1) }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // childCount - 1 skips the last attached child; with zero or one child nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val y = child.bottom.toFloat()
            canvas.drawRect(child.left.toFloat(), y, child.right.toFloat(), y + 1, paint)
        }
    }
}
