package fi.hs.android.common.api.audio

import android.text.Spannable

/**
 * An article read aloud; id is the article id and date its publication time.
 */
class ArticlePlaylistItem(
    id: String,
    title: Spannable,
    playlistText: Spannable,
    notificationText: String,
    val date: Long,
    pictureUrl: String?,
    position: Int,
) : PlaylistItem(id, title, playlistText, notificationText, pictureUrl, position)
