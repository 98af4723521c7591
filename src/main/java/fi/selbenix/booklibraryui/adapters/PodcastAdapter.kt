/*
 * Renders a podcast detail screen in a RecyclerView from an assignable view model: one header row
 * with cover, title and optional description, followed by episode rows with cover, play or playing
 * indicator and click handling. getItemViewType returns each item's type ordinal,
 * onCreateViewHolder turns that ordinal back into the Type enum to inflate the matching holder,
 * and onBindViewHolder casts the holder by the item's subclass. Episode row and cover clicks
 * become PodcastListEvent values pushed into a subject exposed as listener. Assigning viewModel
 * makes no notify call in this class.
 */
package fi.selbenix.booklibraryui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailCoverHeaderBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailMusicItemBinding
import fi.selbenix.booklibraryui.fragments.inflateTitleAuthorView
import fi.selbenix.booklibraryui.fragments.removeTopMarginFromTopContainer
import fi.selbenix.booklibraryui.fragments.setTitleAuthorStrings
import fi.selbenix.booklibraryui.imageloading.CoverImageLoading
import fi.selbenix.booklibraryui.viewmodel.PodcastViewModel
import fi.selbenix.booklibraryui.viewmodel.PodcastViewModelItem
import fi.selbenix.common.extensions.ifNotNullOrBlank
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.subjects.PublishSubject

internal class PodcastAdapter(
    private val inflater: LayoutInflater
) : RecyclerView.Adapter<PodcastViewHolder>() {
    /**
     * While null the list is empty: getItemCount returns 0 and onBindViewHolder returns early.
     */
    var viewModel: PodcastViewModel? = null

    /**
     * Used for both width and height of the header cover, so it is shown square.
     */
    private val bigCoverWidth =
        inflater.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_book_detail_cover_width)
    private val smallCoverSize =
        inflater.context.resources.getDimensionPixelSize(R.dimen.booklibraryui_detail_music_cover_size)
    private val trackItemPadding =
        inflater.context.resources.getDimensionPixelSize(R.dimen.audiobooksSmallPadding)

    /**
     * Only onBindViewHolder emits into this; outside code sees it only through the read-only
     * listener below.
     */
    private val listenerSubject = PublishSubject.create<PodcastListEvent>()
    val listener: Observable<PodcastListEvent> = listenerSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        // Relies on viewType being an ordinal produced by getItemViewType, so the enum order must
        // stay the same between the two calls.
        val itemType = PodcastViewModelItem.Type.values()[viewType]
        return when (itemType) {
            PodcastViewModelItem.Type.HEADER -> {
                val headerBinding = BooklibraryuiDetailCoverHeaderBinding.inflate(inflater, parent, false)
                // The title and author view is added once per holder, so binding only has to fill
                // in strings.
                inflateTitleAuthorView(inflater, headerBinding)
                PodcastViewHolder.Header(headerBinding)
            }

            PodcastViewModelItem.Type.EPISODE -> {
                val trackBinding = BooklibraryuiDetailMusicItemBinding.inflate(inflater, parent, false)
                // Adds only horizontal padding; top and bottom are set to 0.
                trackBinding.root.setPadding(trackItemPadding, 0, trackItemPadding, 0)
                PodcastViewHolder.Episode(trackBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        val currentViewModel = viewModel ?: return
        val item = currentViewModel.items[position]
        when (item) {
            is PodcastViewModelItem.Header -> {
                // This cast holds only while an item's type ordinal agrees with its subclass,
                // because the holder was created from that ordinal.
                val headerHolder = holder as PodcastViewHolder.Header
                headerHolder.binding.bookDetailsCover.layoutParams.width = bigCoverWidth
                headerHolder.binding.bookDetailsCover.layoutParams.height = bigCoverWidth
                CoverImageLoading.loadCover(
                    item.coverUrl,
                    headerHolder.binding.bookDetailsCover,
                    bigCoverWidth,
                    0,
                    fallbackDrawable = R.drawable.audiobooks_missing_cover
                )
                setTitleAuthorStrings(headerHolder.binding, item.title.ifNotNullOrBlank(), null)
                removeTopMarginFromTopContainer(headerHolder.binding)
                // The download and review area of the shared header layout is always hidden for
                // podcasts.
                headerHolder.binding.booklibraryuiDetailDownloadReviewContainer.visibility = View.GONE
                // Both branches set visibility so a recycled header never keeps a previous
                // description.
                if (!item.description.isNullOrBlank()) {
                    headerHolder.binding.booklibraryuiDetailHeaderDescription.text = item.description
                    headerHolder.binding.booklibraryuiDetailHeaderDescription.visibility = View.VISIBLE
                } else {
                    headerHolder.binding.booklibraryuiDetailHeaderDescription.visibility = View.GONE
                }
            }

            is PodcastViewModelItem.Episode -> {
                val episodeHolder = holder as PodcastViewHolder.Episode
                episodeHolder.binding.booklibraryuiDetailMusicItemTitle.text = item.title
                episodeHolder.binding.booklibraryuiDetailMusicItemArtist.text = item.description
                // Only the first episode shows the top divider: index 0 gives VISIBLE, index 3
                // gives GONE.
                episodeHolder.binding.booklibraryuiDetailMusicItemTopDivider.visibility =
                    if (item.index == 0) View.VISIBLE else View.GONE
                CoverImageLoading.loadCover(
                    item.coverUrl,
                    episodeHolder.binding.booklibraryuiDetailMusicItemCover,
                    smallCoverSize,
                    smallCoverSize,
                    fallbackDrawable = R.drawable.audiobooks_missing_cover
                )
                // PLAYING and PAUSED both show the playing indicator; NONE shows the play button;
                // any other state changes neither view.
                when (item.playerState) {
                    PodcastViewModelItem.PlayerState.PLAYING,
                    PodcastViewModelItem.PlayerState.PAUSED -> {
                        episodeHolder.binding.booklibraryuiDetailMusicItemPlay.visibility = View.GONE
                        episodeHolder.binding.booklibraryuiDetailMusicItemPlaying.visibility = View.VISIBLE
                    }
                    PodcastViewModelItem.PlayerState.NONE -> {
                        episodeHolder.binding.booklibraryuiDetailMusicItemPlay.visibility = View.VISIBLE
                        episodeHolder.binding.booklibraryuiDetailMusicItemPlaying.visibility = View.GONE
                    }
                    else -> Unit
                }
                // Listeners are replaced on every bind so they capture the guid of the item now in
                // this row.
                episodeHolder.binding.root.setOnClickListener {
                    listenerSubject.onNext(PodcastListEvent.ItemClicked(item.guid))
                }
                episodeHolder.binding.booklibraryuiDetailMusicItemCoverContainer.setOnClickListener {
                    listenerSubject.onNext(PodcastListEvent.ItemCoverClicked(item.guid))
                }
            }
        }
    }

    /**
     * Returns -1 when there is no view model; getItemCount is then 0, so no rows ask for a type.
     */
    override fun getItemViewType(position: Int): Int {
        return viewModel?.items?.get(position)?.type?.ordinal ?: -1
    }

    override fun getItemCount(): Int {
        return viewModel?.items?.size ?: 0
    }
}
