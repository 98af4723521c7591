/*
 * Supplies the six-input combine function that builds the player status for content playback. It
 * combines the load context, progress, state, playback speed, buffering time and current seek into
 * one PlayerStatus that carries no ad.
 */
package fi.pridarel.player2.players.businesslogic

import fi.pridarel.player2.data.Accumulator
import fi.pridarel.player2.data.PlayerStatus
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.SeekEvent
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PlayerState
import io.reactivex.functions.Function6

/**
 * The player's status while content plays, with its speed and seeking.
 */
class ContentStatusCombiner : Function6<LoadContext, Progress, PlayerState, Double, Accumulator, SeekEvent, PlayerStatus> {
    /**
     * The speed arrives as Double, for example from PlayerExtensionFeatures.playbackSpeed, and is
     * narrowed to Float for PlayerStatus.
     */
    override fun apply(loadContext: LoadContext, progress: Progress, state: PlayerState, playbackSpeed: Double,
                       bufferingTime: Accumulator, seekingNow: SeekEvent): PlayerStatus =
        PlayerStatus(loadContext.mediaConfiguration.mediaIdAsInt, state, progress, bufferingTime, playbackSpeed.toFloat(), seekingNow).apply {
            this.loadContext = loadContext
        }
}
