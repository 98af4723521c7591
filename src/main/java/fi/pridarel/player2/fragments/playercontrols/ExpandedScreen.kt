package fi.pridarel.player2.fragments.playercontrols

/**
 * NORMAL fits the whole video on screen; EXPANDED crops it to fill the screen.
 */
enum class ExpandedScreen { NORMAL, EXPANDED }
