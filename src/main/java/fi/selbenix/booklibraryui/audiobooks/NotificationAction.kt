/*
 * Playback controls offered from the notification, with a parser that never throws.
 */
package fi.selbenix.booklibraryui.audiobooks

enum class NotificationAction {
    PLAY, PAUSE, REWIND, FORWARD;

    companion object {

        /**
         * Returns null for null or for any string that does not exactly match a constant name; the
         * match is case-sensitive.
         */
        fun fromString(string: String?): NotificationAction? {
            return if (string == null) {
                null
            } else try {
                valueOf(string)
            } catch (e: Exception) {
                null
            }
        }
    }
}
