/*
 * Tracks the width of each book list item. Horizontal lists keep the fixed small width. Vertical
 * lists start at the big width and, through a global layout listener on the view, recompute a
 * two-column width when the view width changes, then notify the listener. onDestroy removes that
 * layout listener.
 */
package fi.selbenix.booklibraryui

import android.view.View
import android.view.ViewTreeObserver
import fi.selbenix.booklibraryui.adapters.BookListAdapter

class BookListItemWidthCalculator(
    private val view: View,
    val listType: BookListAdapter.ListType
) {
    interface Listener {
        fun onItemSizeChanged()
    }

    private val padding =
        view.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_book_list_item_padding_side)
    private val maxWidth =
        view.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_book_list_item_width_big)
    private var viewWidth: Int = 0

    var itemWidth = if (listType == BookListAdapter.ListType.VERTICAL) {
        view.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_book_list_item_width_big)
    } else {
        view.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_book_list_item_width_small)
    }
        private set
    /**
     * This value is computed once from the starting itemWidth, so later recalculation doesn't
     * change it.
     */
    val itemWidthWithPadding = itemWidth + (padding * 2)
    var listener: Listener? = null

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        layoutUpdated()
    }

    init {
        if (listType == BookListAdapter.ListType.VERTICAL) {
            view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    fun onDestroy() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private fun layoutUpdated() {
        val w = view.width
        // Skips unchanged widths and widths too small to fit the padding, such as 0 before the
        // first layout.
        if (w == viewWidth || w <= padding * 2) return
        val calculatedItemWidth = calculateItemWidth(w)
        if (calculatedItemWidth != itemWidth) {
            itemWidth = calculatedItemWidth
            listener?.onItemSizeChanged()
        }
        viewWidth = w
    }

    private fun calculateItemWidth(viewWidth: Int): Int {
        // Two columns with four paddings: view width 1000 and padding 20 give (1000 - 80) / 2 =
        // 460, which is then capped at maxWidth.
        val itemWidth = (viewWidth - (4 * padding)) / 2
        return if (itemWidth > maxWidth) {
            maxWidth
        } else {
            itemWidth
        }
    }
}
