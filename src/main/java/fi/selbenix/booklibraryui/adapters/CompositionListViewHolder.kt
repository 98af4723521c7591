/*
 * Groups four kinds of row holders for one composition list under a sealed base; each wraps its
 * own view binding and passes the binding's root to RecyclerView. Because the base is sealed, a
 * when over the holder type can cover Item, Header, Link and InlineBook without an else branch.
 */
package fi.selbenix.booklibraryui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookListItemBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiCategoryListItemBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiCompositionListItemBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFeaturedLogoHeaderBinding

sealed class CompositionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class Item(val binding: BooklibraryuiCompositionListItemBinding) : CompositionListViewHolder(binding.root)
    class Header(val binding: BooklibraryuiFeaturedLogoHeaderBinding) : CompositionListViewHolder(binding.root)
    class Link(val binding: BooklibraryuiCategoryListItemBinding) : CompositionListViewHolder(binding.root)
    class InlineBook(val binding: BooklibraryuiBookListItemBinding) : CompositionListViewHolder(binding.root)
}
