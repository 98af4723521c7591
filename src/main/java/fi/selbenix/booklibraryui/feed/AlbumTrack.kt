/*
 * Pairs an AudioItem with an albumGuid; AppContentProvider.albumTrack returns one.
 */
package fi.selbenix.booklibraryui.feed

import fi.selbenix.common.Guid

data class AlbumTrack(
    val audioItem: AudioItem,
    val albumGuid: Guid
)
