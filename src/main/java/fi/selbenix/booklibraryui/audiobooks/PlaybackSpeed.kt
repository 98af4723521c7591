package fi.selbenix.booklibraryui.audiobooks

/**
 * Pairs a playback rate with its list position and display label.
 */
data class PlaybackSpeed(val ordinal: Int, val floatValue: Float, val stringValue: String)
