/*
 * Holds a category list item's view binding so an adapter can reach that row's views.
 */
package fi.selbenix.booklibraryui.adapters

import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.databinding.BooklibraryuiCategoryListItemBinding

class CategoryListItemViewHolder(
    val binding: BooklibraryuiCategoryListItemBinding,
) : RecyclerView.ViewHolder(binding.root)
