/*
 * Supplies the debug text for the current playlist item; a null item prints as "null".
 */
package fi.hs.android.audioservice

import fi.hs.android.common.api.audio.PlaylistItem

internal class CurrentPlaylistItemLogMessage(
    private val item: PlaylistItem?,
) : () -> String {

    override fun invoke(): String {
        return "current playlist article = $item"
    }
}
