/*
 * Shows the rows of an assignable AddToPlaylistViewModel in a RecyclerView. Existing playlists get
 * a cover loaded at a size derived from coverSize and the cover's own dimensions, while the
 * new-playlist row gets a fixed drawable. Taps go to the Listener only while the view model state
 * is NONE. In WAITING, rows have no click handler. Item ids come from the playlist guid, so rows
 * keep their identity across updates.
 */
package fi.selbenix.booklibraryui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiAddToPlaylistItemBinding
import fi.selbenix.booklibraryui.imageloading.CoverImageLoading
import fi.selbenix.booklibraryui.viewmodel.AddToPlaylistViewModel

class AddToPlaylistAdapter(private val inflater: LayoutInflater, private val listener: Listener) :
    RecyclerView.Adapter<AddToPlaylistViewHolder>() {

    /**
     * While null, the adapter reports zero items and binds nothing.
     */
    var viewModel: AddToPlaylistViewModel? = null

    private val coverSize: Int

    init {
        // With stable ids on, getItemId must return the same id for the same item on every call.
        setHasStableIds(true)
        coverSize =
            inflater.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_detail_music_cover_size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddToPlaylistViewHolder {
        val binding = BooklibraryuiAddToPlaylistItemBinding.inflate(inflater, parent, false)
        return AddToPlaylistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddToPlaylistViewHolder, position: Int) {
        val viewModel = viewModel ?: return
        val item = viewModel.items.getOrNull(position) ?: return

        when (item) {
            is AddToPlaylistViewModel.Item.ExistingPlaylist -> {
                // The cover is scaled from its source width and height to the adapter's fixed
                // coverSize.
                val dimensions = CoverImageLoading.coverDimensions(
                    coverSize,
                    item.coverInfo.width,
                    item.coverInfo.height,
                )
                CoverImageLoading.loadCover(
                    item.coverInfo.url,
                    holder.binding.booklibraryuiAddToPlaylistItemCover,
                    dimensions.width,
                    dimensions.height,
                    fallbackDrawable = item.coverInfo.fallbackDrawable,
                )
            }
            is AddToPlaylistViewModel.Item.NewPlaylist -> {
                holder.binding.booklibraryuiAddToPlaylistItemCover.setImageResource(R.drawable.booklibraryui_new_playlist_cover)
            }
        }

        // Set on every bind because holders are recycled, and passing null clears a handler left
        // over from an earlier bind.
        holder.binding.root.setOnClickListener(
            when (viewModel.state) {
                AddToPlaylistViewModel.State.NONE -> {
                    View.OnClickListener {
                        listener.onDidClickItem(item)
                    }
                }
                AddToPlaylistViewModel.State.WAITING -> {
                    null
                }
            },
        )

        holder.binding.booklibraryuiAddToPlaylistItemTitle.text = item.title
    }

    override fun getItemId(position: Int): Long {
        return when (val item = viewModel?.items?.getOrNull(position)) {
            is AddToPlaylistViewModel.Item.NewPlaylist -> 1
            is AddToPlaylistViewModel.Item.ExistingPlaylist -> item.guid.hashCode().toLong()
            // -1 matches RecyclerView.NO_ID and is used when there is no view model or the
            // position is out of range.
            null -> -1
        }
    }

    override fun getItemCount(): Int {
        return viewModel?.items?.size ?: 0
    }

    interface Listener {
        fun onDidClickItem(item: AddToPlaylistViewModel.Item)
    }
}
