/*
 * A playlist row of timestamp, date, channel and track names. @Keep stops shrinking from renaming
 * it, so the field names still match the JSON.
 */
package fi.pridarel.core.playlist.data

import androidx.annotation.Keep

@Keep
data class PlaylistEntry(
  val timestamp: Long,
  val date: String,
  val channel: Int,
  val artist: String,
  val song: String
) {
  companion object {
    private val EMPTY_PLAYLIST_ENTRY = PlaylistEntry(
      timestamp = 0L,
      date = "",
      channel = 0,
      artist = "",
      song = ""
    )
  }

  fun getPlaylistDescription(): String {
    // Only the channel is compared with the sentinel. Channel 0 gives "", while channel 3 with
    // artist "A" and song "B" gives "A - B".
    if (channel == EMPTY_PLAYLIST_ENTRY.channel) {
      return ""
    }
    return "$artist - $song"
  }
}
