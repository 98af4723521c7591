/*
 * Wrapper that Gson fills from the list-all-playlists reply, one PlaylistResponse per playlist.
 */
package fi.selbenix.booklibraryui.playlists

public data class PlaylistsResponse(val playlists: List<PlaylistResponse>)
