/*
 * Declares a callback for audiobook player state changes, where each state can carry a book title
 * and context.
 */
package fi.selbenix.booklibraryui.audiobooks

interface PlayerEventListener {
    fun onPlaybackStateChanged(audiobookPlayer: AudiobookPlayer, state: State)

    enum class State {
        PLAYING,
        PAUSED,
        STOPPED,
        NONE,
        UNKNOWN;

        var bookTitle: String? = null
            private set
        var context: AudiobookPlayerStateContext? = null
            private set

        // Enum constants are single shared instances, so this overwrites the title and context for
        // every holder of that constant and returns it.
        fun with(bookTitle: String, context: AudiobookPlayerStateContext?): State {
            this.bookTitle = bookTitle
            this.context = context
            return this
        }
    }
}
