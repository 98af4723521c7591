/*
 * One page of playlist entries. Its next_token is passed back as the next_token query to fetch the
 * following page.
 */
package fi.pridarel.core.playlist.data

import androidx.annotation.Keep

@Keep
data class PlaylistResponse(
  val items: List<PlaylistEntry>,
  val next_token: Int
)
