/*
 * A listening behavior that opens the player at the given position.
 */
package fi.selbenix.booklibraryui.audiobooks

data class ListeningBehaviorShowPlayer(val position: Position) : ListeningBehavior()
