package fi.selbenix.booklibraryui.audiobooks

/**
 * The position cannot be played, e.g. the audiobook has no content at it; canPlay stays false.
 */
object PositionPlaybackNotAvailable : PositionPlaybackInfo()
