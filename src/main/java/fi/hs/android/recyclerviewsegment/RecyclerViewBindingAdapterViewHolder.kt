/*
 * Holds a binding and exposes its root view as the item view.
 */
package fi.hs.android.recyclerviewsegment

import android.view.View
import androidx.databinding.ViewDataBinding

class RecyclerViewBindingAdapterViewHolder<out B : ViewDataBinding>(internal val binding: B) : SegmentAdapterViewHolder {
    override val view: View = binding.root
}
