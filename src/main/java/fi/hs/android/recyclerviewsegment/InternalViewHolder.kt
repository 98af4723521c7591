/*
 * A RecyclerView holder that pairs a delegate-made holder with the delegate that made it, so
 * lifecycle callbacks reach that delegate.
 */
package fi.hs.android.recyclerviewsegment

import androidx.recyclerview.widget.RecyclerView

class InternalViewHolder<out H : SegmentAdapterViewHolder>(
    private val delegate: Delegate<*, H>,
    val viewHolder: H
) :
    RecyclerView.ViewHolder(viewHolder.view) {
    internal fun onViewAttachedToWindow() {
        // The value type is cast to Any because these hooks take only the holder, never a value.
        @Suppress("UNCHECKED_CAST")
        (delegate as Delegate<Any, H>).onViewAttachedToWindow(viewHolder)
    }

    internal fun onViewDetachedFromWindow() {
        @Suppress("UNCHECKED_CAST")
        (delegate as Delegate<Any, H>).onViewDetachedFromWindow(viewHolder)
    }

    internal fun onViewRecycled() {
        @Suppress("UNCHECKED_CAST")
        (delegate as Delegate<Any, H>).onViewRecycled(viewHolder)
    }
}
