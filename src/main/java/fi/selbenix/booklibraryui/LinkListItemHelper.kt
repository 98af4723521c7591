/*
 * Binds one link row of a category list: its title, font, colour, ripple background, click
 * handling, divider visibility and an optional icon. The font and divider margin are resolved once
 * in the constructor and reused for every row. updateView rewrites each of these properties on
 * every call, so a recycled row keeps nothing from the item it showed before. Icons come from the
 * optional provider, and without a provider the icon is hidden.
 */
package fi.selbenix.booklibraryui

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.databinding.BooklibraryuiCategoryListItemBinding

class LinkListItemHelper(
    context: Context,
    private val categoryListIconProvider: CategoryListIconProvider?,
) {
    /**
     * If loading the font resource throws, rows use the platform default typeface instead of
     * failing construction.
     */
    private val itemFont = try {
        ResourcesCompat.getFont(
            context,
            R.font.booklibraryui_category_list_item,
        )
    } catch (e: Exception) {
        Typeface.DEFAULT
    }
    private val topDividerMargin =
        context.resources.getDimensionPixelSize(R.dimen.booklibraryui_detail_divider_top_margin)

    fun updateView(
        context: Context,
        binding: BooklibraryuiCategoryListItemBinding,
        showTopDivider: Boolean,
        addMarginForTopDivider: Boolean,
        showBottomDivider: Boolean,
        showGenericIconIfIdentifierIsNull: Boolean,
        linkTitle: String,
        linkIconIdentifier: String?,
        onClickListener: (linkTitle: String) -> Unit,
    ) {
        // The cast assumes the row root sits inside a RecyclerView and throws ClassCastException
        // otherwise. Margins are written onto this same params object in place.
        val params = binding.root.layoutParams as RecyclerView.LayoutParams
        // The top margin is nonzero only when the top divider is shown and a margin is requested.
        // Both other cases reset it to 0.
        if (showTopDivider) {
            binding.booklibraryuiCategoryListItemTopDivider.visibility = View.VISIBLE
            if (addMarginForTopDivider) {
                params.topMargin = topDividerMargin
            } else {
                params.topMargin = 0
            }
        } else {
            binding.booklibraryuiCategoryListItemTopDivider.visibility = View.GONE
            params.topMargin = 0
        }
        binding.categoryListItem.text = linkTitle
        binding.categoryListItem.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.booklibraryuiCategoryListItemColor,
                null,
            ),
        )
        binding.categoryListItem.typeface = itemFont
        binding.categoryListItemArrow.visibility = View.VISIBLE
        binding.root.isClickable = true
        binding.root.isFocusable = true

        // Resolves the theme's selectableItemBackground with resolveRefs true, so resourceId names
        // the drawable used as the row's touch feedback.
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true,
        )
        binding.root.setBackgroundResource(outValue.resourceId)

        binding.root.setOnClickListener { onClickListener(linkTitle) }
        if (showBottomDivider) {
            binding.booklibraryuiCategoryListItemDivider.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so rows with and without a
            // bottom divider stay the same height.
            binding.booklibraryuiCategoryListItemDivider.visibility = View.INVISIBLE
        }
        setIcon(binding, showGenericIconIfIdentifierIsNull, linkIconIdentifier)
    }

    private fun hideIcon(binding: BooklibraryuiCategoryListItemBinding) {
        binding.booklibraryuiCategoryListItemIcon.visibility = View.GONE
    }

    private fun setIcon(
        binding: BooklibraryuiCategoryListItemBinding,
        showGenericIconIfIdentifierIsNull: Boolean,
        linkIconIdentifier: String?,
    ) {
        // The condition reduces to: the identifier is not null, or generic icons are allowed. With
        // a null identifier and the flag set, null is passed to iconForCategory.
        categoryListIconProvider
            ?.let { categoryListIconProvider ->
                // Here we show icons for links which have id set as icon identifier. If id is not set (null), we show generic icon or no icon depending on config.
                if (
                    (linkIconIdentifier == null && showGenericIconIfIdentifierIsNull) || linkIconIdentifier != null
                ) {
                    binding.booklibraryuiCategoryListItemIcon.visibility = View.VISIBLE
                    binding.booklibraryuiCategoryListItemIcon.setImageResource(
                        categoryListIconProvider.iconForCategory(
                            linkIconIdentifier,
                        ),
                    )
                } else {
                    hideIcon(binding)
                }
            } ?: run {
            hideIcon(binding)
        }
    }
}
