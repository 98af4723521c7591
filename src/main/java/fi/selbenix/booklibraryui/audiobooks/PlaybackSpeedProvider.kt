/*
 * Supplies the fixed list of selectable playback speeds and the normal-speed default.
 */
package fi.selbenix.booklibraryui.audiobooks

object PlaybackSpeedProvider {
    /**
     * Ordered slowest to fastest, with each ordinal equal to its index, so speeds[ordinal] finds
     * the entry.
     */
    val speeds = listOf(
        PlaybackSpeed(ordinal = 0, floatValue = 0.5f, stringValue = "0.5x"),
        PlaybackSpeed(ordinal = 1, floatValue = 0.75f, stringValue = "0.75x"),
        PlaybackSpeed(ordinal = 2, floatValue = 1.0f, stringValue = "1x"),
        PlaybackSpeed(ordinal = 3, floatValue = 1.1f, stringValue = "1.1x"),
        PlaybackSpeed(ordinal = 4, floatValue = 1.25f, stringValue = "1.25x"),
        PlaybackSpeed(ordinal = 5, floatValue = 1.5f, stringValue = "1.5x"),
        PlaybackSpeed(ordinal = 6, floatValue = 1.75f, stringValue = "1.75x"),
        PlaybackSpeed(ordinal = 7, floatValue = 2.0f, stringValue = "2x")
    )

    /**
     * Index 2 is the 1.0x entry.
     */
    val default = speeds[2]
}
