package fi.selbenix.booklibraryui.audiobooks

/**
 * What opening an audiobook does: show the player at a position, or first ask the user which of
 * two positions to continue from.
 */
sealed class ListeningBehavior
