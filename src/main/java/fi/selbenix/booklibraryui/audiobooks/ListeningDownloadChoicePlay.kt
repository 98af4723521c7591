/*
 * A download choice that starts playback from the carried position.
 */
package fi.selbenix.booklibraryui.audiobooks

data class ListeningDownloadChoicePlay(val position: Position) : ListeningDownloadChoice()
