/*
 * Downloads one facsimile issue through an Editions instance that FacsimileManager.post supplies
 * asynchronously, reporting each stage to the listener holder, which the opener is added to.
 * start() checks whether the issue's uuid is already among the downloaded editions. If so, it
 * signals success and hands the ids to the opener; otherwise it starts a download and keeps the
 * returned Cancelable for cancel(). delete() removes the stored edition through the same posted
 * Editions.
 */
package fi.hs.android.lanecontentservice.facsimile

import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.lanecontentservice.LcDownloader
import fi.hs.android.lanecontentservice.R
import fi.hs.android.lanecontentservice.listener.LcDownloaderListener
import fi.hs.android.lanecontentservice.listener.LcDownloaderListenerHolder
import fi.selbenix.common.interfaces.Cancelable
import fi.selbenix.editions.Editions
import java.util.UUID

class FacsimileDownloader(
    private val facsimileManager: FacsimileManager,
    listeners: LcDownloaderListenerHolder,
    private val opener: FacsimileOpener,
    override val issue: Facsimile
) : LcDownloader {

    /**
     * The opener is added to the holder that every callback below goes through.
     */
    private val listeners = listeners.add(opener)
    /**
     * Set only once downloadEdition returns a handle; cancel() uses it and then clears it.
     */
    private var downloading: Cancelable? = null

    override fun start() {
        logger.trace { "start() ${issue.id}" }
        listeners.call(LcDownloaderListener::onStart)

        facsimileManager.post { editions ->
            if (editions != null) {
                val id = issue.uuid

                // Already downloaded editions are opened directly
                if (editions.downloadedEditionsProvider.downloadedEditions().contains(id)) {
                    listeners.call(LcDownloaderListener::onSuccess)
                    open(id)
                } else {
                    download(editions, id)
                }
            } else {
                listeners.call(LcDownloaderListener::onError, true, "no Editions")
            }
        }
    }

    fun download(editions: Editions, id: UUID) {
        logger.debug { "downloading issue $id" }
        val cancelable = editions.editionPresenter.downloadEdition(
            id,
            FacsimileDownloadProgressListener(listeners)
        )
        // A null handle means the download never started, so any stored data for this uuid is
        // deleted before the error is reported.
        if (cancelable == null) {
            editions.downloadedEditionsManager.deleteEdition(id) {
                logger.debug { "Facsimile $id deleted" }
            }
            listeners.call(
                LcDownloaderListener::onError,
                true,
                "failed to start download",
                R.string.lanecontentservice_could_not_start_download
            )
        } else {
            downloading = cancelable
            listeners.call(LcDownloaderListener::onDownloadStart)
        }
    }

    fun open(id: UUID) {
        logger.debug { "opening issue $id" }
        opener.canBeOpened(issue.id, id)
    }

    override fun cancel() {
        // Does nothing while no handle is held, so a second cancel reports no further error.
        downloading?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
            downloading = null
            listeners.call(LcDownloaderListener::onError, true, "peruutettu")
        }
    }

    override fun delete() {
        facsimileManager.post {
            // With no Editions available, nothing is deleted and only an error is logged.
            if (it != null) {
                val id = issue.uuid
                it.downloadedEditionsManager.deleteEdition(id) {
                    logger.debug { "Facsimile deleted" }
                }
            } else {
                logger.error { "no Editions" }
            }
        }
    }
}
