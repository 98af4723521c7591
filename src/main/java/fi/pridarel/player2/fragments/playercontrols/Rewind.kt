package fi.pridarel.player2.fragments.playercontrols

/**
 * The direction of a double-tap seek.
 */
enum class Rewind { BACK, FORWARD }
