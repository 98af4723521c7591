/*
 * Two holder kinds, one for each row layout, each keeping its view binding, so the adapter casts
 * to the matching subclass and reaches its views without lookups.
 */
package fi.selbenix.booklibraryui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailCoverHeaderBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailMusicItemBinding

sealed class PlaylistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Header(val binding: BooklibraryuiDetailCoverHeaderBinding) : PlaylistViewHolder(binding.root)
    class Track(val binding: BooklibraryuiDetailMusicItemBinding) : PlaylistViewHolder(binding.root)
}
