/*
 * Builds one row per audio item of a book inside a container and keeps each row's play indicator
 * in step with the audiobook player. populateSongs inflates the rows, loads each cover, and sends
 * clicks into the two subjects exposed as didClickItem and didClickCover. It then stores the
 * bindings and the book guid and marks the current track. Later playback state events repeat that
 * marking over the stored bindings, so populateSongs must run first for those events to show
 * anything.
 */
package fi.selbenix.booklibraryui.controllers

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailMusicItemBinding
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.imageloading.CoverImageLoading
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.Guid
import fi.selbenix.common.IntSize
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.subjects.PublishSubject

class DetailSongListController : PlayerEventListener {
    val didClickCover: Observable<Guid>
        get() = didClickCoverSubject

    val didClickItem: Observable<Guid>
        get() = didClickItemSubject

    /**
     * Guid of the book last populated. updateItemViews compares it with the player's guid to
     * decide whether the player holds this book.
     */
    private var guid: Guid? = null
    /**
     * Both subjects emit track guids from row clicks, and subscribers receive only clicks made
     * after they subscribe.
     */
    private val didClickCoverSubject: PublishSubject<Guid> = PublishSubject.create()
    private val didClickItemSubject: PublishSubject<Guid> = PublishSubject.create()
    /**
     * Row bindings in audio item order. updateItemViews matches their index against the player's
     * currentTocEntryIndex.
     */
    private var itemViews: List<BooklibraryuiDetailMusicItemBinding> = listOf()

    @SuppressLint("InflateParams")
    fun populateSongs(
        container: ViewGroup,
        book: BookMetadata,
        coverDimensions: IntSize?,
        resources: Resources?,
        layoutInflater: LayoutInflater?,
        audiobookPlayer: AudiobookPlayer?,
        coverInfoProvider: CoverInfoProvider?,
    ) {
        // Clearing and hiding the container first means every early return below leaves it empty
        // and hidden.
        container.removeAllViews()
        container.visibility = View.GONE
        if (coverDimensions === null || resources === null || layoutInflater === null) return
        val audioItems = book.audioItems
        if (audioItems.isNullOrEmpty()) return
        container.visibility = View.VISIBLE
        this.guid = book.guid
        val coverDimension =
            resources.getDimensionPixelSize(R.dimen.booklibraryui_detail_music_cover_size)
        // Rows are numbered from 1 in the title string, so the item at index 2 is shown as song 3.
        val views =
            audioItems.mapIndexed { index, tocItem ->
                val songPosition = index + 1
                // Rows are inflated without a parent, hence the InflateParams suppression. They
                // are attached to the container only after all of them are built.
                val itemBinding = BooklibraryuiDetailMusicItemBinding.inflate(layoutInflater, null, false)

                // Show top divider only for the first item in the list
                itemBinding.booklibraryuiDetailMusicItemTopDivider.visibility =
                    if (index == 0) View.VISIBLE else View.GONE

                val trackCoverUrl =
                    tocItem.guid?.let {
                        // Only playlists take a per-track cover from the provider. Other kinds,
                        // items without a guid, or a missing provider all fall back to the book's
                        // cover URL.
                        if (book.kind == MediaKind.PLAYLIST && coverInfoProvider != null) {
                            coverInfoProvider.coverInfoForTrack(it).url
                        } else {
                            null
                        }
                    }
                CoverImageLoading.loadCover(
                    trackCoverUrl ?: book.coverUrl,
                    itemBinding.booklibraryuiDetailMusicItemCover,
                    coverDimensions.width,
                    coverDimensions.height,
                    coverDimension,
                    coverDimension,
                )
                itemBinding.booklibraryuiDetailMusicItemTitle.text =
                    resources.getString(
                        R.string.booklibraryui_detail_song_item_title,
                        songPosition,
                        tocItem.title,
                    )
                itemBinding.booklibraryuiDetailMusicItemArtist.text = tocItem.artist
                // Items without a guid get no click handlers, so tapping them emits nothing.
                tocItem.guid?.let { guid ->
                    itemBinding.root.setOnClickListener { didClickItemSubject.onNext(guid) }
                    itemBinding.booklibraryuiDetailMusicItemCoverContainer.setOnClickListener {
                        didClickCoverSubject.onNext(guid)
                    }
                }
                itemBinding
            }
        views.forEach { container.addView(it.root) }
        itemViews = views
        updateItemViews(audiobookPlayer)
    }

    private fun updateItemViews(audiobookPlayer: AudiobookPlayer?) {
        if (itemViews.isEmpty()) return
        // The index is -1 when there is no player, so no row matches and every row shows the play
        // button.
        val index = audiobookPlayer?.currentTocEntryIndex ?: -1
        // A row shows the playing indicator only when three things hold: it is the player's
        // current entry, the player holds this book, and the player is playing. A paused current
        // entry shows the play button like every other row.
        itemViews.forEachIndexed { songIndex, itemBinding ->
            if (songIndex == index && audiobookPlayer?.guid == guid) {
                if (audiobookPlayer?.isPlaying == true) {
                    itemBinding.booklibraryuiDetailMusicItemPlay.visibility = View.GONE
                    itemBinding.booklibraryuiDetailMusicItemPlaying.visibility = View.VISIBLE
                } else {
                    itemBinding.booklibraryuiDetailMusicItemPlay.visibility = View.VISIBLE
                    itemBinding.booklibraryuiDetailMusicItemPlaying.visibility = View.GONE
                }
            } else {
                itemBinding.booklibraryuiDetailMusicItemPlay.visibility = View.VISIBLE
                itemBinding.booklibraryuiDetailMusicItemPlaying.visibility = View.GONE
            }
        }
    }

    override fun onPlaybackStateChanged(
        audiobookPlayer: AudiobookPlayer,
        state: PlayerEventListener.State,
    ) {
        updateItemViews(audiobookPlayer)
    }
}
