package fi.hs.android.common.utils

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list item view holder that keeps the item's binding. */
open class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
