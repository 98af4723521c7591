/*
 * Starts loading one edition. If the status service says it is already loaded, the edition is read
 * from the database and reported ready and successful at once. Otherwise it is read and handed to
 * EditionContentDownloader on a new thread to fetch its pictures. A database failure in either
 * branch goes to that downloader's onFail. cancel sets the cancelled flag that the cancel handler
 * and the content downloader poll.
 */
package fi.hs.android.lanecontentservice.edition

import android.content.Context
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.issue.IssueStatus
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.whenReady
import fi.hs.android.lanecontentservice.EditionContentUtils
import fi.hs.android.lanecontentservice.LcCancelHandler
import fi.hs.android.lanecontentservice.LcCancelable
import fi.hs.android.lanecontentservice.LcDownloader
import fi.hs.android.lanecontentservice.listener.LcDownloaderListener
import fi.hs.android.lanecontentservice.listener.LcDownloaderListenerHolder
import fi.hs.android.lanecontentservice.open.LcOpenerHolder
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.mutableObservable
import kotlin.concurrent.thread

class EditionDownloader(
    private val context: Context,
    override val issue: EditionData,
    listeners: LcDownloaderListenerHolder,
    openerHolder: LcOpenerHolder,
    private val db: EditionDatabase,
    private val statusService: IssueStatusService,
    private val editionContentUtils: EditionContentUtils
) : LcDownloader, LcCancelable {
    private val opener = openerHolder.editionOpener
    private val errorHandler = EditionErrorHandler(context, db, statusService)
    private val listeners = listeners.add(errorHandler)
    override val isCancelledObservable: MutableObservable<Boolean> = mutableObservable(false)
    /**
     * Delegates to isCancelledObservable, so setting this changes the value the content downloader
     * reads through cancelHandler.cancelable.
     */
    private var isCancelled: Boolean by isCancelledObservable
    /**
     * Uses this downloader as the cancelable, so a cancel seen anywhere in the picture loading
     * ends in an onError call to the listeners.
     */
    private val cancelHandler = object : LcCancelHandler<Unit>(cancelable = this@EditionDownloader) {
        override fun onCancel(t: Unit) = listeners.call(LcDownloaderListener::onError, true, "peruutettu")
    }

    /**
     * Lazy, so it is built only when a database result first needs it; its listeners also include
     * the edition opener.
     */
    private val editionContentDownloader by lazy { EditionContentDownloader(editionContentUtils, context, listeners.add(opener), cancelHandler) }

    override fun start() {
        listeners.call(LcDownloaderListener::onStartRequested)
        val status = statusService.status(issue.id)

        // An already loaded edition skips picture downloading and goes straight to presentation
        // and success.
        if (status is IssueStatus.Loaded) {
            db.getEdition(issue.editionId).whenReady { result ->
                when (result) {
                    is DbResult.Success -> {
                        val edition = result.value
                        listeners.issue = edition.info
                        listeners.call(LcDownloaderListener::onReadyForPresentation)
                        // Called after readiness is reported and before onSuccess.
                        opener.canBeOpened(issue.id, Unit)
                        listeners.call(LcDownloaderListener::onSuccess)
                    }

                    is DbResult.Failure -> {
                        editionContentDownloader.onFail(issue.id)
                    }
                }
            }
        } else {
            listeners.call(LcDownloaderListener::onNotLoaded)
            db.getEdition(issue.editionId).whenReady { result ->
                when (result) {
                    is DbResult.Success -> {
                        val edition = result.value
                        listeners.issue = edition.info
                        // onSuccess blocks while it loads every picture, so it runs on its own
                        // thread, not on the one delivering the database result.
                        thread(name = "editionDownloader Success thread") { editionContentDownloader.onSuccess(edition) }
                    }

                    is DbResult.Failure -> {
                        editionContentDownloader.onFail(issue.id)
                    }
                }
            }
        }
    }

    override fun cancel() {
        // Only sets the flag; work in progress stops at its next cancellation check.
        isCancelled = true
        statusService.setNotLoaded(issue.id)
    }

    /**
     * Removal of the edition's data is left to the error handler.
     */
    override fun delete() = errorHandler.deleteEditionData(issue)
}
