/*
 * Holds the inflated binding for one playlist row in the add-to-playlist list.
 */
package fi.selbenix.booklibraryui.fragments

import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.databinding.BooklibraryuiAddToPlaylistItemBinding

class AddToPlaylistViewHolder(val binding: BooklibraryuiAddToPlaylistItemBinding) :
    RecyclerView.ViewHolder(binding.root)
