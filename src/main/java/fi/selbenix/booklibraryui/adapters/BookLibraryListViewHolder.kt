/*
 * Holds the book list item binding so an adapter can reach the row's child views.
 */
package fi.selbenix.booklibraryui.adapters

import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookListItemBinding

class BookLibraryListViewHolder(val binding: BooklibraryuiBookListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
