/*
 * Lays out all items in left-to-right rows that wrap when the next child would reach the right
 * padding edge, with fixed gaps between items and between rows. It never scrolls and relies on
 * auto-measure, so the parent sizes itself to the laid-out children.
 */
package fi.hs.android.article.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TagsLayoutManager(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.LayoutManager() {

    override fun isAutoMeasureEnabled(): Boolean = true
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Each layout pass scraps and re-adds every item, so all positions are laid out and none
        // are recycled as offscreen.
        detachAndScrapAttachedViews(recycler)

        val availableWidth = (width - paddingStart - paddingEnd)
        var layoutOffsetY = paddingTop
        var layoutOffsetX = paddingStart
        // Height of the tallest child on the current row
        var rowHeight = 0

        (0 until state.itemCount).map { recycler.getViewForPosition(it) }.forEach { view: View ->
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val childWidth = getDecoratedMeasuredWidth(view)
            val childHeight = getDecoratedMeasuredHeight(view)

            // The >= means a child ending exactly at the edge wraps: with padding 0, width 100 and
            // offset 60, a 40-wide child moves down. A first child at least as wide as
            // availableWidth also wraps, so the first row starts verticalSpacing below the top
            // padding.
            if (layoutOffsetX + childWidth >= paddingStart + availableWidth) {
                layoutOffsetX = paddingStart
                layoutOffsetY += rowHeight + verticalSpacing
                rowHeight = 0
            }
            // This runs after any wrap, so the new row's height starts from this child.
            rowHeight = rowHeight.coerceAtLeast(childHeight)

            layoutDecoratedWithMargins(view, layoutOffsetX, layoutOffsetY, layoutOffsetX + childWidth, layoutOffsetY + childHeight)
            layoutOffsetX += childWidth + horizontalSpacing
        }
    }

    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false
}
