/*
 * Abstract playlist entry holding an id, spannable display texts, optional notification text and
 * picture URL, and a position.
 */
package fi.hs.android.common.api.audio

import android.text.Spannable

abstract class PlaylistItem(
    val id: String,
    val title: Spannable,
    val playlistText: Spannable,
    val notificationText: String?,
    val pictureUrl: String?,
    val position: Int,
) {
}
