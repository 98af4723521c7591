/*
 * Pairs an album with a version number that defaults to 1.
 */
package fi.selbenix.booklibraryui.audiobooks

data class AlbumMetadata(val album: Album, val version: Int = 1)
