package fi.hs.android.issues.archive

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.recyclerviewsegment.SegmentAdapter

/** In the archive's grid an issue's cover takes one column; every other row takes the full width. */
class IssuesArchiveSpanSizeLookup(
    private val adapter: SegmentAdapter,
    private val columns: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter.dataAt(position) is IssueLayoutData) 1 else columns
}

/**
 * Spaces the covers (the views tagged [coverTag]) of the archive's grid: [margin] at the grid's
 * edges, and [spacing] between two columns, of which each neighbour takes one of [spacingParts].
 */
class PaddingDecoration(
    private val coverTag: String,
    private val margin: Int,
    private val spacing: Int,
    private val columns: Int,
    private val spacingParts: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view.tag != coverTag) return
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: return
        outRect.left = if (column == 0) margin else spacing / spacingParts
        outRect.right = if (column == columns - 1) margin else spacing / spacingParts
    }
}
