/*
 * Events for a track's offline download lifecycle, from queueing through progress to completion,
 * failure or deletion, each keyed by the track's guid.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid

sealed class OfflineTrackEvent {
    /**
     * Download was added to queue
     */
    data class Queued(val trackGuid: Guid): OfflineTrackEvent()
    /**
     * Download in progress
     */
    data class Progress(
        val trackGuid: Guid,
        val downloadedBytes: Long,
        val contentLength: Long
    ): OfflineTrackEvent()
    /**
     * Download finished.
     */
    data class Downloaded(val trackGuid: Guid): OfflineTrackEvent()
    data class DownloadFailed(val trackGuid: Guid, val error: Throwable): OfflineTrackEvent()
    data class Deleted(val trackGuid: Guid): OfflineTrackEvent()
}
