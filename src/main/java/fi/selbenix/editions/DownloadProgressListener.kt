package fi.selbenix.editions

import java.util.UUID

/**
 * A listener for edition download progress.
 */
interface DownloadProgressListener {

    /**
     * Called when a download begins.
     *
     * @param editionId Id for an edition that will be downloaded
     */
    fun editionWillStartDownload(editionId: UUID)

    /**
     * Report a progress in download of a single edition.
     *
     * @param editionId A unique ID of an edition that is being updated.
     * @param progress A progress of edition downloading.
     * @param isBeingPreparedForPresentation A flag that shows if an edition unpacking has started
     */
    fun editionDownloadProgress(editionId: UUID, progress: Float, isBeingPreparedForPresentation: Boolean, downloadedBytes: Long, expectedTotalBytes: Long)

    /**
     * Notifies that the edition has been downloaded and unpacked.
     *
     * @param editionId An edition that has been downloaded.
     */
    fun editionDidDownload(editionId: UUID)

    /**
     * Called when edition download fails
     *
     * @param editionId A unique ID of an edition in which download has failed.
     * @param exception Exception describing error that has occurred during download
     */
    fun editionDidFailDownload(editionId: UUID, exception: Exception?)

    /**
     * Called when edition was not downloaded due to lack of entitlements.
     *
     * @param editionId A unique ID of an edition that one attempts to download.
     */
    fun editionDidFailWithNoEntitlements(editionId: UUID?)
}
