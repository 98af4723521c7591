package fi.pridarel.player2.players

/**
 * The reason ExoPlayer gave for a position jump and the window index after it.
 */
data class PositionDiscontinuityEvent(val reason: Int, val windowIndex: Int)
