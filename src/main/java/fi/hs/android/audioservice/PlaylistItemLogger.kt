/*
 * Writes each playlist item it receives to the debug log through a message object.
 */
package fi.hs.android.audioservice

import fi.hs.android.common.api.audio.PlaylistItem

internal object PlaylistItemLogger : (PlaylistItem?) -> Unit {

    override fun invoke(item: PlaylistItem?) {
        logger.debug(CurrentPlaylistItemLogMessage(item))
    }
}
