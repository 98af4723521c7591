/*
 * Lists the playback commands a user can issue as a closed set. Commands without arguments are
 * singletons, while seek, custom and queue-item commands carry a position, an action with extras,
 * or an id.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.os.Bundle

sealed class UserAction {
    object Play : UserAction()
    object Stop : UserAction()
    object Pause : UserAction()
    object SkipToPrevious : UserAction()
    object SkipToNext : UserAction()
    object Rewind : UserAction()
    object FastForward : UserAction()
    data class SeekTo(val position: Long) : UserAction()
    data class CustomAction(val action: String?, val extras: Bundle?) : UserAction()
    data class SkipToQueueItem(val id: Long) : UserAction()
}
