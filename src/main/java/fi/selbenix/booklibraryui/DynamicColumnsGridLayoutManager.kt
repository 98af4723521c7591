package fi.selbenix.booklibraryui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.floor
import kotlin.math.max

class DynamicColumnsGridLayoutManager(context: Context?) : GridLayoutManager(context, 2) {
    var maxColumnWidth: Int = 0 // zero = disabled, a positive number enables "dynamic columns" and allows layout to have more than 2 columns

    /**
     * The span count is recomputed on every layout pass, so width changes take effect.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        updateSpanCount()
        super.onLayoutChildren(recycler, state)
    }

    private fun updateSpanCount() {
        if (maxColumnWidth == 0) {
            setSpanCount(2)
        } else {
            // Never fewer than 2 columns. For example, a width of 1000 with a max of 300 gives
            // floor(3.33) = 3.
            setSpanCount(max(2, floor(width.toFloat() / maxColumnWidth).toInt()))
        }
    }
}
