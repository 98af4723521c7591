package fi.hs.android.recyclerviewsegment

import android.view.View

/** What a [Delegate] creates for an item: the item's view. */
interface SegmentAdapterViewHolder {
    val view: View
}
