package fi.pridarel.player2.players.businesslogic

/**
 * A position to save so playback can continue later. Positions are in milliseconds.
 */
sealed class UnfinishedPosition {
    data class Video(val mediaId: Int, val parentId: Int, val seriesId: Int, val positionMs: Long) : UnfinishedPosition()

    data class PodcastEpisode(val podcastEpisodeId: String, val podcastId: String?, val positionMs: Long) : UnfinishedPosition()

    data class AudioBook(
        val audioBookId: String,
        val positionMs: Long,
        val paused: Boolean,
        val finished: Boolean,
        val sample: Boolean
    ) : UnfinishedPosition()
}
