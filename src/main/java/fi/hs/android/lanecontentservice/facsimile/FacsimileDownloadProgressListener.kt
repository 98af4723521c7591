/*
 * Forwards an edition's download lifecycle callbacks to the LcDownloaderListeners in the holder
 * and logs each one. A start reports progress 0, and progress updates pass the fraction through.
 * Success signals downloaded and then ready, and both kinds of failure become onError with a
 * message.
 */
package fi.hs.android.lanecontentservice.facsimile

import fi.hs.android.lanecontentservice.listener.LcDownloaderListener
import fi.hs.android.lanecontentservice.listener.LcDownloaderListenerHolder
import fi.selbenix.editions.DownloadProgressListener
import mu.KotlinLogging
import java.util.UUID


class FacsimileDownloadProgressListener(
    private val listeners: LcDownloaderListenerHolder
) : DownloadProgressListener {

    override fun editionWillStartDownload(editionId: UUID) {
        logger.trace { "editionWillStartDownload('$editionId')" }
        // Resets listeners to zero before any progress arrives.
        listeners.call(LcDownloaderListener::onProgress, 0f)
    }

    override fun editionDownloadProgress(
        editionId: UUID,
        progress: Float,
        isBeingPreparedForPresentation: Boolean,
        downloadedBytes: Long,
        expectedTotalBytes: Long
    ) {
        logger.trace { "editionDownloadProgress('$editionId', $progress, $isBeingPreparedForPresentation)" }
        // Only the fraction is forwarded; the preparation flag is only logged, and the byte counts
        // are ignored.
        listeners.call(LcDownloaderListener::onProgress, progress)
    }

    override fun editionDidDownload(editionId: UUID) {
        logger.trace { "editionDidDownload('$editionId')" }
        listeners.call(LcDownloaderListener::onDownloaded)
        listeners.call(LcDownloaderListener::onReady)
    }

    override fun editionDidFailDownload(editionId: UUID, exception: Exception?) {
        logger.error(exception) { "editionDidFailDownload('$editionId', $exception)" }
        // Falls back to a fixed text when the exception or its message is null.
        val message = exception?.message ?: "error downloading richie edition"
        listeners.call(LcDownloaderListener::onError, message, exception)
    }

    override fun editionDidFailWithNoEntitlements(editionId: UUID?) {
        logger.error { "editionDidFailWithNoEntitlements('$editionId')" }
        // No exception exists here, so only the message is passed.
        listeners.call(LcDownloaderListener::onError, "no entitlements downloading richie edition")
    }
}
