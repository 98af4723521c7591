/*
 * Models what a download progress stream can emit: waiting, one track finished, all finished, a
 * failure, or byte counts.
 */
package fi.selbenix.booklibraryui.audiobooks

sealed class DownloadProgress {
  object Waiting : DownloadProgress()
  data class TrackDownloaded(val track: Track): DownloadProgress()
  object AllTracksDownloaded : DownloadProgress()
  data class DownloadFailed(val error: Throwable) : DownloadProgress()
  data class Progress(val bytesDownloaded: Long, val bytesExpected: Long): DownloadProgress()
}
