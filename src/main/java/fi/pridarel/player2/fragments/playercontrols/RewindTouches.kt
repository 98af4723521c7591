package fi.pridarel.player2.fragments.playercontrols

/**
 * A double tap that seeks: where it was on screen and which way it seeks.
 */
data class RewindTouches(val x: Float, val y: Float, val rewind: Rewind)
