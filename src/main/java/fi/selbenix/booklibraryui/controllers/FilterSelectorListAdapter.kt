/*
 * A RecyclerView adapter lists filters, each with a count, and highlights the currently selected
 * one. setFilters replaces the list and the selection together and redraws every row.
 * onBindViewHolder fills each row's icon, title, count and background, and sends a tapped row's
 * filter to the supplied callback. Until setFilters is called, the list has no rows.
 */
package fi.selbenix.booklibraryui.controllers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiMediaFilterPickerItemBinding

internal class FilterSelectorListAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: (Filter) -> Unit
) : RecyclerView.Adapter<FilterItemViewHolder>() {
    /**
     * Each pair holds a filter and the count shown beside it; null means zero items.
     */
    private var filters: List<Pair<Filter,Int>>? = null
    private var currentSelection: Filter? = null
    fun setFilters(filters: List<Pair<Filter,Int>>, currentSelection: Filter) {
        this.filters = filters
        this.currentSelection = currentSelection
        // Every row is rebound, because a new selection can change the background of any row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val binding =
            BooklibraryuiMediaFilterPickerItemBinding.inflate(layoutInflater, parent, false)
        return FilterItemViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        // Only the first row shows its top divider; GONE is set explicitly because recycled
        // holders keep their earlier visibility.
        if (position == 0) {
            holder.binding.booklibraryuiFilterItemTopDivider.visibility = View.VISIBLE
        } else {
            holder.binding.booklibraryuiFilterItemTopDivider.visibility = View.GONE
        }
        filters?.get(position)?.let { filterCountPair ->
            holder.binding.booklibraryuiFilterItemIcon.setImageResource(filterCountPair.first.imageResourceId)
            holder.binding.booklibraryuiFilterItem.setText(filterCountPair.first.titleResourceId)

            val resources = holder.binding.root.resources ?: return
            // A row is highlighted when its filter equals the selection passed to setFilters.
            if (filterCountPair.first == currentSelection) {
                holder.binding.root.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.booklibraryuiFilterListItemBackgroundSelected,
                        null
                    )
                )
            } else {
                holder.binding.root.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.booklibraryuiFilterListItemBackground,
                        null
                    )
                )
            }
            holder.binding.booklibraryuiFilterItemCount.visibility = View.VISIBLE
            holder.binding.booklibraryuiFilterItemCount.text = filterCountPair.second.toString()
            // The listener is replaced on each bind, so a recycled row reports the filter it now
            // shows.
            holder.binding.root.setOnClickListener {
                onClickListener(filterCountPair.first)
            }
        }
    }

    override fun getItemCount(): Int {
        return filters?.size ?: 0
    }

}
