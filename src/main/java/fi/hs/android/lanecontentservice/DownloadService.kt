/*
 * Runs as an Android Service that turns start intents into issue download, open and cancel
 * actions, handing each to a new LcDownloadHandler built from injected dependencies. createIntent
 * writes the action ordinal and the optional issue or magazine id extras that onStartCommand reads
 * back. When a handler finishes, safeStopSelf compares its start id with latestStartId and then
 * waits on isDoneObservable, so the service stops once neither downloading nor opening is active.
 */
package fi.hs.android.lanecontentservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.fenravo.android.KeyValueDelegateProvider
import com.fenravo.android.MandatoryIntentExtraMissing
import com.fenravo.android.identity
import com.fenravo.android.intentSerializable
import com.fenravo.android.intentString

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.utils.editionsBaseDir
import fi.hs.android.database.EditionDatabase
import fi.hs.android.lanecontentservice.facsimile.FacsimileManager
import fi.hs.android.lanecontentservice.listener.LcDownloadNotificationHandler
import fi.hs.android.lanecontentservice.listener.LcStatusUpdater
import fi.hs.android.lanecontentservice.open.LcOpenerHolder
import fi.hs.android.lanecontentservice.open.LcOpenerManager

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription

import org.apache.commons.io.FileUtils
import org.koin.android.ext.android.inject

class DownloadService : Service() {

    /**
     * At most one subscription is live, because safeStopSelf closes the old one before making
     * another.
     */
    private var isDoneSubscription: Subscription? = null

    /**
     * Updated by every start command and compared in safeStopSelf.
     */
    private var latestStartId = 0

    private val downloaderFactory: LcDownloaderFactory by inject()

    private val openerHolder: LcOpenerHolder by inject()

    private val notificationHandler: LcDownloadNotificationHandler by inject()

    private val statusService: IssueStatusService by inject()

    private val facsimileManager: FacsimileManager by inject()

    private val editionDatabase: EditionDatabase by inject()

    private val analytics: Analytics by inject()

    /**
     * True only when both the download and opener activity observables are false.
     */
    private val isDoneObservable: Observable<Boolean> =
        LcDownloadHandler.activeObservable.join(LcOpenerManager.activeObservable) { downloading, opening ->
            !downloading && !opening
        }

    /**
     * Stops the whole service when idle, and returns the flag it received.
     */
    private val onDone = { isDone: Boolean ->
        if (isDone) stopSelf()
        isDone
    }

    /**
     * Binding is unsupported, so the service is reached only through start intents.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Recorded before any work, so that a handler finishing later compares against the newest
        // id.
        latestStartId = startId
        return try {
            // A null intent throws here and ends in the catch below with START_NOT_STICKY.
            requireNotNull(intent) { "Intent must be set" }

            // Each command gets its own handler, and its completion callback captures this
            // command's startId.
            val handler =
                LcDownloadHandler(
                    this,
                    analytics,
                    this,
                    statusService,
                    downloaderFactory,
                    openerHolder,
                    notificationHandler,
                    LcStatusUpdater(statusService)
                ) {
                    logger.debug { "Download finished for startID $startId" }
                    safeStopSelf(startId)
                }

            logger.info { "Starting Download Service with action ${intent.serviceAction}" }
            when (intent.serviceAction) {
                // If startDownload returns true, the intent is redelivered should the process die.
                // The boolean argument is false here and true for OPEN_ISSUE.
                Action.START_DOWNLOAD ->
                    if (handler.startDownload(intent.issue, false)) START_REDELIVER_INTENT else START_NOT_STICKY
                Action.OPEN_ISSUE ->
                    if (handler.startDownload(intent.issue, true)) START_REDELIVER_INTENT else START_NOT_STICKY
                Action.CANCEL_AND_DELETE -> {
                    handler.cancelAndDelete(intent.issue)
                    START_NOT_STICKY
                }
                Action.CANCEL -> {
                    handler.cancel(intent.magazineId)
                    START_NOT_STICKY
                }
                Action.CANCEL_AND_DELETE_ALL -> {
                    handler.cancelAndDeleteAll()
                    // The directory is created if it is missing. If it can't be created, listFiles
                    // is skipped and orEmpty yields nothing to delete.
                    editionsBaseDir
                        .takeIf { it.exists() || it.mkdirs() }
                        ?.listFiles()
                        .orEmpty()
                        .forEach(FileUtils::deleteQuietly)
                    // Facsimile editions are removed only if the manager exists, and both
                    // callbacks ignore the result.
                    facsimileManager.postIfExists { it.downloadedEditionsManager.deleteAllDownloadedEditions({}, {}) }
                    editionDatabase.deleteAll()
                    statusService.removeAllLoadingAndLoaded()
                    START_REDELIVER_INTENT
                }
            }
        } catch (exception: Exception) {
            // This also catches MandatoryIntentExtraMissing from a missing action, issue or
            // magazine id.
            logger.error(exception) { "Failed to handle start command" }
            START_NOT_STICKY
        }
    }

    private fun safeStopSelf(startId: Int) {
        logger.debug { "safe stop self startId = $startId, latestStartId = $latestStartId" }
        isDoneSubscription?.close()
        // For example, command 3 finishing while latestStartId is 5 calls stopSelf(3), but command
        // 5 finishing skips this. Stopping for the newest id is left to isDoneObservable.
        if (startId < latestStartId) {
            logger.debug { "stop self $startId" }
            stopSelf(startId)
        }
        isDoneSubscription = isDoneObservable.runAndOnChangeUntilTrue(onDone)
    }

    companion object {

        // Stored as the enum ordinal; a missing or negative value is an error
        internal var Intent.serviceAction: Action by KeyValueDelegateProvider(
            fun Intent.(name: String): Action =
                getIntExtra(name, -1)
                    .takeIf { it >= 0 }
                    ?.let { Action.values()[it] }
                    ?: throw MandatoryIntentExtraMissing(name),
            fun Intent.(name: String, value: Action) {
                // Only the ordinal is stored, so reordering Action changes what pending intents
                // decode to.
                putExtra(name, value.ordinal)
            },
            null
        )

        var Intent.issue: Issue by intentSerializable()

        var Intent.magazineId: String by intentString()

        internal fun createIntent(
            context: Context,
            action: Action,
            issue: Issue?,
            magazineId: String? = null,
            extra: (Intent) -> Intent = identity()
        ) =
            Intent(context, DownloadService::class.java).run {
                // Extras are written only for non-null arguments, and the extra hook may then
                // change the intent, by default returning it unchanged.
                serviceAction = action
                issue?.let { this.issue = it }
                magazineId?.let { this.magazineId = it }

                extra(this)
            }
    }
}
