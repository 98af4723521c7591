/*
 * Lists the outcomes a playlist download toggle can report back.
 */
package fi.selbenix.booklibraryui.playlists

sealed class DownloadStartResult {
    object Started : DownloadStartResult()
    object Stopped : DownloadStartResult()
    object Downloaded : DownloadStartResult()
    object AudiobookNotFoundError : DownloadStartResult()
}
