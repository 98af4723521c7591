/*
 * Builds the flat row list for a podcast screen from a Podcast and the current player. The header
 * row comes first, then one episode row per episode in list order, each marked with the player's
 * state for that episode.
 */
package fi.selbenix.booklibraryui.viewmodel

import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.feed.Podcast
import fi.selbenix.booklibraryui.viewmodel.PodcastViewModelItem.PlayerState

data class PodcastViewModel(
    val items: List<PodcastViewModelItem>,
) {
    companion object {
        fun from(
            podcast: Podcast,
            player: AudiobookPlayer?,
        ): PodcastViewModel {
            val items: MutableList<PodcastViewModelItem> = mutableListOf()
            items.add(
                PodcastViewModelItem.Header(
                    podcast.title,
                    podcast.description,
                    podcast.coverUrl,
                ),
            )
            // A null episode list adds nothing, leaving only the header; index counts episodes
            // from zero, so an episode sits at row index plus one.
            items.addAll(
                podcast.episodes?.mapIndexed { index, it ->
                    PodcastViewModelItem.Episode(
                        it.title,
                        it.description,
                        it.coverUrl,
                        it.guid,
                        when (player?.guid) {
                            it.guid ->
                                if (player.isPlaying) {
                                    PlayerState.PLAYING
                                } else {
                                    PlayerState.PAUSED
                                }
                            else -> PlayerState.NONE
                        },
                        index,
                    )
                } ?: listOf(),
            )
            return PodcastViewModel(items)
        }
    }
}
