package fi.pridarel.player2.players.domain

import fi.pridarel.core.gatling.data.DrmToken
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.gatling.data.Recommendations.RecommendationType

/**
 * When loading a media, we often have to deal with many different things.
 * Instead of passing too many arguments, we lump them all to this class for more manageable passing
 * @param recommendationSource Where this recommendation originated
 * @param muted Mute player on load
 * @param autostart Start playing immediately
 * @param drmToken If video requires DRM, token to fetch play segments
 */
data class LoadContext(
    val mediaConfiguration: MediaConfiguration,
    val startTime: ContentStartTime,
    val recommendation: RecommendationType = RecommendationType.no_recommendation,
    val recommendationSource: String = "",
    val muted: Boolean = false,
    val prerollsPlayed: Boolean = false,
    val autostart: Boolean = true,
    val drmToken: DrmToken = DrmToken.Error.BAD_DRM_TOKEN,
    val playList: List<MediaIdentifier> = emptyList(),
    val midrollTriggerPoint: Long = -1,
    val midrollBreaksAlreadyWatchedMs: AlreadyWatchedMidrollBreaks = AlreadyWatchedMidrollBreaks(emptyList())
) {
    /**
     * Each EnumSet below is one shared mutable instance, so adding to or removing from it changes
     * it for every caller.
     */
    companion object {
        /**
         * Only the media configuration and start time are set. Everything else keeps its default:
         * no recommendation, autostart on, not muted, BAD_DRM_TOKEN, an empty playlist,
         * midrollTriggerPoint -1 and no watched midroll breaks.
         */
        val EMPTY_LOAD_CONTEXT = LoadContext(
            MediaConfiguration.NOT_FOUND,
            ContentStartTime.OffsetFromStart(0L)
        )
    }
}
