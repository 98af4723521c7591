/*
 * Defines the two row kinds of a playlist list: a header with title, cover and download state, and
 * a track row with its position and playing flag.
 */
package fi.selbenix.booklibraryui.viewmodel

import fi.selbenix.booklibraryui.imageloading.CoverInfo
import fi.selbenix.common.Guid

sealed class PlaylistViewModelItem {

    enum class Type {
        HEADER, TRACK
    }

    /**
     * Each subclass defaults this to its own kind, so code can branch on rows without type checks.
     */
    abstract val type: Type

    data class Header(
        val title: String,
        val coverInfo: CoverInfo,
        val downloadState: DownloadState,
        val playlistHasContent: Boolean,
        override val type: Type = Type.HEADER,
    ) : PlaylistViewModelItem()

    data class Track(
        val title: String?,
        val artist: String?,
        val coverInfo: CoverInfo,
        val guid: Guid,
        val albumGuid: Guid,
        val index: Int,
        val isPlaying: Boolean,
        override val type: Type = Type.TRACK,
    ) : PlaylistViewModelItem()
}
