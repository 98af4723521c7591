/*
 * Lists the player events that analytics reacts to. Each one carries a PlayerStatus snapshot that
 * the implementation turns into logged values.
 */
package fi.pridarel.player2.analytics.types

import fi.pridarel.player2.data.PlayerStatus

/**
 * The player's analytics events, each with the player's status at that moment.
 */
interface PlayerAnalyticsEventListener {
    fun videoStart(status: PlayerStatus)
    fun contentStart(status: PlayerStatus)
    fun contentEnd(status: PlayerStatus)
    fun pause(status: PlayerStatus)
    fun resume(status: PlayerStatus)
    fun seek(status: PlayerStatus)
    fun heartbeat(status: PlayerStatus)
    fun adStarted(status: PlayerStatus)
    fun adEnded(status: PlayerStatus)
    fun stop(status: PlayerStatus)
    fun playButton(status: PlayerStatus)
    fun pauseButton(status: PlayerStatus)
    fun trickPlay(status: PlayerStatus)
    /**
     * The minutes value is reported alongside the status as its own value.
     */
    fun sleepTimer(status: PlayerStatus, minutes: Int)
}
