/*
 * Pushes the stored URL into the playlist store as its new prefix URL, doing nothing when the
 * optional holds no store.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.common.Optional

import java.net.URL

internal class PlaylistPrefixUrlUpdate(private val url: URL) : (Optional<PlaylistStore>) -> Unit {
   override fun invoke(playlistStore: Optional<PlaylistStore>) {
      playlistStore.value?.updatePrefixUrl(url)
   }
}
