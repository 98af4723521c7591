/*
 * Supplies the five-input combine function that builds the player status for ad playback. It
 * combines the load context, current ad, progress, state and buffering time into one PlayerStatus.
 */
package fi.pridarel.player2.players.businesslogic

import fi.pridarel.player2.data.Accumulator
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.PlayerStatus
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PlayerState
import io.reactivex.functions.Function5

/**
 * The player's status while an ad plays: the ad and its progress.
 */
class AdsStatusCombiner : Function5<LoadContext, Ad, Progress, PlayerState, Accumulator, PlayerStatus> {
    /**
     * The progress passed in is the ad's progress. Speed and seeking are left at the status
     * defaults, and the ad and load context are set after construction.
     */
    override fun apply(loadContext: LoadContext, ad: Ad, progress: Progress, state: PlayerState, bufferingTime: Accumulator): PlayerStatus =
        PlayerStatus(loadContext.mediaConfiguration.mediaIdAsInt, state, progress, bufferingTime).apply {
            this.ad = ad
            this.loadContext = loadContext
        }
}
