package fi.hs.android.common.api.audio

import android.text.Spannable

/**
 * A podcast episode; id is the address of its audio stream. It has no picture.
 */
class PodcastPlaylistItem(
    id: String,
    title: Spannable,
    playlistText: Spannable,
    notificationText: String?,
    position: Int,
) : PlaylistItem(id, title, playlistText, notificationText, null, position)
