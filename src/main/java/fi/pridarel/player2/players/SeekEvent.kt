/*
 * Carries a seeking flag and two millisecond positions, both defaulting to zero.
 */
package fi.pridarel.player2.players

data class SeekEvent(val seeking: Boolean, val previousMs: Long = 0, val nextMs: Long = 0)
