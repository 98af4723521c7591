/*
 * Pairs a Position with a Long time, visible only inside this module.
 */
package fi.selbenix.booklibraryui.audiobooks

internal data class PositionAndTime(val position: Position, val time: Long)
