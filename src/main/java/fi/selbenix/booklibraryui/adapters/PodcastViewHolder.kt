/*
 * Row holders for the podcast list. Each subclass keeps its view binding so the adapter can set
 * views directly: Header uses the cover header layout and Episode uses the music item layout.
 */
package fi.selbenix.booklibraryui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailCoverHeaderBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailMusicItemBinding

internal sealed class PodcastViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Header(val binding: BooklibraryuiDetailCoverHeaderBinding) : PodcastViewHolder(binding.root)
    class Episode(val binding: BooklibraryuiDetailMusicItemBinding) : PodcastViewHolder(binding.root)
}
