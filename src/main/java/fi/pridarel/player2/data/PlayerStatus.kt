/*
 * Player state for one media item, defaulting to a fresh Accumulator, speed 1.0f and
 * SeekEvent(false).
 */
package fi.pridarel.player2.data

import fi.pridarel.player2.players.SeekEvent
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PlayerState

data class PlayerStatus(
    val mediaId: Int,
    val stateValue: PlayerState,
    val progress: Progress,
    val bufferingTimeInMs: Accumulator = Accumulator(),
    val playbackSpeed: Float = 1.0f,
    val seekingNow: SeekEvent = SeekEvent(false)
) {
    /**
     * Body properties are left out of equals, hashCode and copy.
     */
    var ad: Ad? = null
    lateinit var loadContext: LoadContext
}
