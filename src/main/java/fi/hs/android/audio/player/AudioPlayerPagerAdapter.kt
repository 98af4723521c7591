package fi.hs.android.audio.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PlaylistItem
import fi.hs.android.common.api.audio.PodcastPlaylistItem

import info.ljungqvist.yaol.android.onChangeOnMain

/**
 * One page per playlist item: the article's text for an article, the podcast's title, text and
 * picture for a podcast. Each page is made from the playlist as it is when the pager asks.
 */
class AudioPlayerPagerAdapter(
    fragmentManager: FragmentManager,
    private val statusService: AudioServiceStatus
) : FragmentStatePagerAdapter(fragmentManager) {

    private val playlist: List<PlaylistItem>
        get() = statusService.playlist

    // The pager is told of every new playlist, so its page count never goes stale
    private val subscription = statusService.playlistObservable.onChangeOnMain { notifyDataSetChanged() }

    override fun getCount(): Int = playlist.size

    override fun getItem(position: Int): Fragment = when (val item = playlist[position]) {
        is PodcastPlaylistItem ->
            AudioPlayerPodcastFragment.createFragment(item.title.toString(), item.playlistText.toString(), item.pictureUrl)
        else -> AudioPlayerArticleFragment.createFragment(ArticleId(item.id))
    }
}
