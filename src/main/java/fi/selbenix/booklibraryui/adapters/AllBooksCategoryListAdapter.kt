/*
 * Feeds a RecyclerView with category rows, optionally preceded by a non-clickable "Categories"
 * title row. Resource flags read once in init decide whether the title and a first-item top
 * divider appear. setCategories swaps the list and redraws every row. onBindViewHolder shifts
 * positions by one when the title is shown and hands item rendering, with the click callback, to
 * LinkListItemHelper. getItemCount and getItemViewType apply the same title offset.
 */
package fi.selbenix.booklibraryui.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.CategoryDescription
import fi.selbenix.booklibraryui.CategoryListIconProvider
import fi.selbenix.booklibraryui.LinkListItemHelper
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiCategoryListItemBinding

class AllBooksCategoryListAdapter(
    private val layoutInflater: LayoutInflater,
    categoryListIconProvider: CategoryListIconProvider?,
    private val onClickListener: (categoryId: String) -> Unit
) : RecyclerView.Adapter<CategoryListItemViewHolder>() {

    /**
     * Null and empty lists both produce zero rows, title included.
     */
    private var categories: List<CategoryDescription>? = null
    private val titleFont: Typeface?
    private val showCategoryListTitle: Boolean
    private val showTopDivider: Boolean
    private val linkListItemHelper: LinkListItemHelper

    init {
        // Falls back to the default typeface if the font resource cannot be loaded.
        titleFont = try {
            ResourcesCompat.getFont(
                layoutInflater.context,
                R.font.booklibraryui_category_list_title
            )
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
        showCategoryListTitle =
            layoutInflater.context.resources.getBoolean(R.bool.booklibraryui_show_category_list_title)
        showTopDivider =
            layoutInflater.context.resources.getBoolean(R.bool.booklibraryui_show_category_list_top_divider)

        linkListItemHelper = LinkListItemHelper(layoutInflater.context, categoryListIconProvider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListItemViewHolder {
        val viewBinding = BooklibraryuiCategoryListItemBinding.inflate(layoutInflater, parent, false)
        return CategoryListItemViewHolder(viewBinding)
    }

    fun setCategories(categories: List<CategoryDescription>?) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CategoryListItemViewHolder, position: Int) {
        val context = layoutInflater.context
        with(holder.binding) {
            // The header uses the same item layout, so click handling, focus, the arrow and the
            // background are switched off explicitly here.
            if (position == 0 && showCategoryListTitle) {
                // Header / Categories title
                categoryListItem.text = context.getString(R.string.booklibraryui_categories)
                categoryListItem.setTextColor(context.resources.getColor(R.color.booklibraryuiColorPrimaryDark))
                categoryListItem.typeface = titleFont
                categoryListItemArrow.visibility = View.GONE
                root.isClickable = false
                root.isFocusable = false
                root.setOnClickListener(null)
                root.background = null
                booklibraryuiCategoryListItemDivider.visibility = View.INVISIBLE
            } else {
                // Example: with the title shown, position 1 maps to categories[0]; without the
                // title, position 0 does.
                val index = if (showCategoryListTitle) position - 1 else position
                val showFirstItemTopDivider = position == (if (showCategoryListTitle) 1 else 0) && showTopDivider
                val showBadge = false
                // Hides the divider only when position equals the list size. With the title shown
                // that is the last row: 3 categories sit at positions 1 to 3, and the last is at
                // 3. Without the title, position never reaches the size, so every row keeps its
                // divider.
                val showDivider = !(categories != null && position == categories!!.size)
                // categories is non-null whenever a non-header row is bound, since getItemCount
                // returns 0 for a null list.
                val category = if (categories != null) categories!![index] else null
                val name = category?.title ?: ""

                linkListItemHelper.updateView(
                    context,
                    this,
                    showFirstItemTopDivider,
                    showBadge,
                    showDivider,
                    true,
                    name,
                    category?.iconIdentifier,
                    onClickListener
                )
            }
        }
    }

    override fun getItemCount(): Int {
        val numberOfCategories = categories?.size ?: 0
        val numberExtraRow = if (showCategoryListTitle) 1 else 0
        // Example: 3 categories with the title shown give 4 rows; an empty list gives 0 rather
        // than a lone title row.
        return if (numberOfCategories > 0) numberOfCategories + numberExtraRow else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The header type applies only at position 0 and only when the title flag is on.
        return when {
            (position == 0 && showCategoryListTitle) -> Type.HEADER.ordinal
            else -> Type.ITEM.ordinal
        }
    }

    enum class Type {
        HEADER,
        ITEM
    }
}
