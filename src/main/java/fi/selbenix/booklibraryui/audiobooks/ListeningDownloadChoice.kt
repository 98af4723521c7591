package fi.selbenix.booklibraryui.audiobooks

/**
 * What the user chose to do with an audiobook that is not downloaded; ListeningDownloadChoicePlay plays it from a
 * position.
 */
sealed class ListeningDownloadChoice
