/*
 * Binds a PlaylistViewModel's items to a RecyclerView, with one header row (cover, editable title,
 * listen, download and delete buttons) followed by track rows. Each item's type ordinal is the
 * view type, which picks the layout in onCreateViewHolder and the matching holder cast in
 * onBindViewHolder. The view model's state, None or Editing, decides which controls are visible
 * and which click and touch listeners are attached, and user actions are passed to the Listener.
 * The adapter is also the TextWatcher on the header title, so edits come back as onDidEditTitle.
 * Assigning viewModel does not refresh the list by itself.
 */
package fi.selbenix.booklibraryui.adapters

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailCoverHeaderBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailMusicItemBinding
import fi.selbenix.booklibraryui.fragments.inflateTitleAuthorView
import fi.selbenix.booklibraryui.fragments.addTitleTextWatcher
import fi.selbenix.booklibraryui.fragments.removeTitleTextWatcher
import fi.selbenix.booklibraryui.fragments.setTitleAuthorStrings
import fi.selbenix.booklibraryui.fragments.setTitleEditable
import fi.selbenix.booklibraryui.imageloading.CoverImageLoading
import fi.selbenix.booklibraryui.viewmodel.DownloadState
import fi.selbenix.booklibraryui.viewmodel.PlaylistViewModel
import fi.selbenix.booklibraryui.viewmodel.PlaylistViewModelItem
import fi.selbenix.common.extensions.ifNotNullOrBlank
import fi.selbenix.common.extensions.setTintColorFromResource

/**
 * Each callback is made through listener?., so a null listener simply drops the event.
 */
class PlaylistAdapter(private val inflater: LayoutInflater, var listener: Listener?) : RecyclerView.Adapter<PlaylistViewHolder>(), TextWatcher {
    /**
     * While this is null the list reports zero items and binding returns without touching the
     * holder.
     */
    var viewModel: PlaylistViewModel? = null

    /**
     * Pixel sizes are resolved once from the inflater's context; the big width bounds the header
     * cover and the small size bounds each track cover.
     */
    private val bigCoverWidth = inflater.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_book_detail_cover_width)
    private val smallCoverSize = inflater.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_detail_music_cover_size)
    private val trackItemPadding = inflater.context.resources.getDimensionPixelSize(R.dimen.audiobooksSmallPadding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        // viewType is the ordinal returned by getItemViewType, so mapping it back through values()
        // relies on both using the same enum order.
        return when (PlaylistViewModelItem.Type.values()[viewType]) {
            PlaylistViewModelItem.Type.HEADER -> {
                val binding = BooklibraryuiDetailCoverHeaderBinding.inflate(inflater, parent, false)
                // The title and author views are set up once, when the holder is created; binding
                // only updates their contents.
                inflateTitleAuthorView(inflater, binding)
                PlaylistViewHolder.Header(binding)
            }
            PlaylistViewModelItem.Type.TRACK -> {
                val binding = BooklibraryuiDetailMusicItemBinding.inflate(inflater, parent, false)
                // Only horizontal padding is added; top and bottom stay zero.
                binding.root.setPadding(trackItemPadding, 0, trackItemPadding, 0)
                PlaylistViewHolder.Track(binding)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val viewModel = viewModel ?: return
        val item = viewModel.items[position]
        if (item is PlaylistViewModelItem.Header) {
            holder as PlaylistViewHolder.Header
            // The cover's own width and height are fitted to bigCoverWidth, and the view's layout
            // params are set before loading so the view and the requested image share one size.
            val coverDimensions = CoverImageLoading.coverDimensions(bigCoverWidth, item.coverInfo.width, item.coverInfo.height)
            holder.binding.bookDetailsCover.layoutParams.width = coverDimensions.width
            holder.binding.bookDetailsCover.layoutParams.height = coverDimensions.height
            CoverImageLoading.loadCover(
                item.coverInfo.url,
                holder.binding.bookDetailsCover,
                coverDimensions.width,
                coverDimensions.height,
                fallbackDrawable = item.coverInfo.fallbackDrawable
            )

            // A playlist header never shows an author; a placeholder title string is passed along
            // with the title.
            setTitleAuthorStrings(
                holder.binding,
                title = item.title.ifNotNullOrBlank(),
                author = null,
                placeholderTitle = holder.binding.root.context.getString(R.string.booklibraryui_new_playlist)
            )
            setTitleEditable(holder.binding, viewModel.state is PlaylistViewModel.State.Editing)
            // Removing before adding keeps the adapter attached only once when a recycled header
            // is bound again in Editing, so one keystroke gives one onDidEditTitle call.
            if (viewModel.state is PlaylistViewModel.State.Editing) {
                removeTitleTextWatcher(holder.binding, this)
                addTitleTextWatcher(holder.binding, this)
            } else {
                // Outside Editing, title changes are not forwarded to the listener.
                removeTitleTextWatcher(holder.binding, this)
            }

            // An empty playlist hides both the listen and download buttons.
            if (item.playlistHasContent) {
                holder.binding.bookDetailsListenButton.visibility = View.VISIBLE
                // In Editing the listener is cleared, so a tap on Listen sends nothing.
                holder.binding.bookDetailsListenButton.setOnClickListener(when (viewModel.state) {
                    is PlaylistViewModel.State.None -> View.OnClickListener { listener?.onDidClickListenButton(item) }
                    is PlaylistViewModel.State.Editing -> null
                })
                holder.binding.booklibraryuiDetailSecondaryDownloadButton.visibility = View.VISIBLE
                holder.binding.booklibraryuiDetailSecondaryDownloadButton.setOnClickListener(when (viewModel.state) {
                    is PlaylistViewModel.State.None -> if (item.downloadState !is DownloadState.Downloaded) {
                        View.OnClickListener { listener?.onDidClickDownloadPlaylist() }
                    } else {
                        null
                    }
                    is PlaylistViewModel.State.Editing -> null
                })

            } else {
                holder.binding.bookDetailsListenButton.visibility = View.GONE
                holder.binding.booklibraryuiDetailSecondaryDownloadButton.visibility = View.GONE
            }

            // This runs even when the buttons are hidden. INVISIBLE, unlike GONE, keeps the
            // progress view's space, so the button does not move as downloads start and stop.
            when (item.downloadState) {
                is DownloadState.NotDownloaded -> {
                    holder.binding.booklibraryuiDetailSecondaryProgress.visibility = View.INVISIBLE
                    holder.binding.booklibraryuiDetailSecondaryDownloadButton.isSelected = false
                    holder.binding.booklibraryuiDetailSecondaryDownloadButton.isActivated = false
                    holder.binding.booklibraryuiDetailSecondaryDownloadButtonLabel.text = holder.binding.root.context.getString(R.string.booklibraryui_detail_secondary_download_unselected)
                }
                is DownloadState.Downloading -> {
                    holder.binding.booklibraryuiDetailSecondaryProgress.visibility = View.VISIBLE
                    holder.binding.booklibraryuiDetailSecondaryProgress.progress = item.downloadState.progress
                    holder.binding.booklibraryuiDetailSecondaryDownloadButton.isSelected = false
                    holder.binding.booklibraryuiDetailSecondaryDownloadButton.isActivated = true
                    holder.binding.booklibraryuiDetailSecondaryDownloadButtonLabel.text = holder.binding.root.context.getString(R.string.booklibraryui_detail_secondary_cancel_download)
                }
                is DownloadState.Downloaded -> {
                    holder.binding.booklibraryuiDetailSecondaryProgress.visibility = View.INVISIBLE
                    holder.binding.booklibraryuiDetailSecondaryDownloadButton.isSelected = true
                    holder.binding.booklibraryuiDetailSecondaryDownloadButton.isActivated = false
                    holder.binding.booklibraryuiDetailSecondaryDownloadButtonLabel.text = holder.binding.root.context.getString(R.string.booklibraryui_detail_secondary_download_selected)
                }
            }
            // With parent-state duplication off, the image's selected flag stays independent of
            // the background, which is set unselected just below.
            holder.binding.booklibraryuiDetailSecondaryReadingListButtonImage.isDuplicateParentStateEnabled = false
            holder.binding.booklibraryuiDetailSecondaryReadingListButtonImage.isSelected = true
            holder.binding.booklibraryuiDetailSecondaryReadingListButtonImage.setTintColorFromResource(R.color.booklibraryuiSecondaryButtonTintUnselected)
            holder.binding.booklibraryuiDetailSecondaryReadingListButtonBackground.isSelected = false
            holder.binding.booklibraryuiDetailSecondaryReadingListButtonLabel.text = holder.binding.root.context.getString(R.string.booklibraryui_detail_secondary_reading_list_selected)
            // The delete callback is attached in every state, whether or not the playlist has
            // content.
            holder.binding.booklibraryuiDetailSecondaryReadingListButton.setOnClickListener {
                listener?.onDidClickDeletePlaylist()
            }
        } else if (item is PlaylistViewModelItem.Track) {
            holder as PlaylistViewHolder.Track
            holder.binding.booklibraryuiDetailMusicItemTitle.text = item.title
            holder.binding.booklibraryuiDetailMusicItemArtist.text = item.artist
            // The divider follows the item's own index, not the adapter position, so it shows only
            // above the track whose index is 0.
            holder.binding.booklibraryuiDetailMusicItemTopDivider.visibility = if (item.index == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Unlike the header, the track cover's layout params are left unchanged; the computed
            // size is only passed to the loader.
            val coverDimensions = CoverImageLoading.coverDimensions(smallCoverSize, item.coverInfo.width, item.coverInfo.height)
            CoverImageLoading.loadCover(
                item.coverInfo.url,
                holder.binding.booklibraryuiDetailMusicItemCover,
                coverDimensions.width,
                coverDimensions.height,
                fallbackDrawable = item.coverInfo.fallbackDrawable
            )
            // The caret goes INVISIBLE rather than GONE in Editing so the row keeps its width
            // where the caret was.
            if (viewModel.state is PlaylistViewModel.State.None) {
                holder.binding.booklibraryuiDetailMusicItemDragHandle.visibility = View.GONE
                holder.binding.booklibraryuiDetailMusicItemRemove.visibility = View.GONE
                holder.binding.booklibraryuiDetailMusicItemCaret.visibility = View.VISIBLE
            } else {
                holder.binding.booklibraryuiDetailMusicItemDragHandle.visibility = View.VISIBLE
                holder.binding.booklibraryuiDetailMusicItemRemove.visibility = View.VISIBLE
                holder.binding.booklibraryuiDetailMusicItemCaret.visibility = View.INVISIBLE
            }
            // Editing hides both play indicators; otherwise exactly one shows, Playing when
            // item.isPlaying is true.
            if (viewModel.state is PlaylistViewModel.State.Editing) {
                holder.binding.booklibraryuiDetailMusicItemPlay.visibility = View.GONE
                holder.binding.booklibraryuiDetailMusicItemPlaying.visibility = View.GONE
            } else if (item.isPlaying) {
                holder.binding.booklibraryuiDetailMusicItemPlay.visibility = View.GONE
                holder.binding.booklibraryuiDetailMusicItemPlaying.visibility = View.VISIBLE
            } else {
                holder.binding.booklibraryuiDetailMusicItemPlay.visibility = View.VISIBLE
                holder.binding.booklibraryuiDetailMusicItemPlaying.visibility = View.GONE
            }
            // Holders are recycled across states, so every listener is set or cleared on each
            // bind; otherwise a row bound in one state would keep the previous state's handlers.
            when (viewModel.state) {
                is PlaylistViewModel.State.None -> {
                    holder.binding.booklibraryuiDetailMusicItemDragHandle.setOnTouchListener(null)
                    holder.binding.root.setOnClickListener { listener?.onDidClickItem(item) }
                    holder.binding.booklibraryuiDetailMusicItemRemove.setOnClickListener(null)
                    holder.binding.booklibraryuiDetailMusicItemCoverContainer.setOnClickListener { listener?.onDidClickCover(item) }
                }
                is PlaylistViewModel.State.Editing -> {
                    // A drag starts on the first ACTION_DOWN, and returning true consumes every
                    // touch on the handle so none of it reaches the row.
                    holder.binding.booklibraryuiDetailMusicItemDragHandle.setOnTouchListener { _, event ->
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            listener?.onDidStartDrag(holder)
                        }
                        return@setOnTouchListener true
                    }
                    holder.binding.root.setOnClickListener(null)
                    holder.binding.booklibraryuiDetailMusicItemRemove.setOnClickListener { listener?.onDidDeleteItem(item) }
                    holder.binding.booklibraryuiDetailMusicItemCoverContainer.setOnClickListener(null)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns -1 only when there is no view model, in which case the count is 0.
        return viewModel?.items?.get(position)?.type?.ordinal ?: -1
    }

    override fun getItemCount(): Int {
        return viewModel?.items?.count() ?: 0
    }

    /**
     * Only afterTextChanged is used; this and onTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty string.
        listener?.onDidEditTitle(s?.toString().orEmpty())
    }

    /**
     * Receives every user action from the rows; implementations get the tapped item or holder and
     * decide what to do.
     */
    interface Listener {
        fun onDidClickItem(item: PlaylistViewModelItem)
        fun onDidClickCover(item: PlaylistViewModelItem)
        fun onDidClickListenButton(item: PlaylistViewModelItem)
        fun onDidClickDownloadPlaylist()
        fun onDidClickDeletePlaylist()
        fun onDidEditTitle(title: String)
        fun onDidDeleteItem(item: PlaylistViewModelItem)
        fun onDidStartDrag(viewHolder: PlaylistViewHolder)
    }
}
