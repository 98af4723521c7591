/*
 * Provides the LaneContentService as an anonymous object. Push downloads are queued as one-shot
 * WorkManager requests for DownloadWorker, with settings deciding whether they run and on which
 * network. Opening, cancelling and deleting are instead sent to DownloadService as intents
 * carrying an Action. Remote config is read through an observable delegate, and two file-level
 * durations set the retry start and the download deadline.
 */
package fi.hs.android.lanecontentservice

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenravo.android.extensions.coerceIntRange
import com.fenravo.android.time.hours
import com.fenravo.android.time.minutes
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.lanecontentservice.autodownload.DownloadWorker
import info.ljungqvist.yaol.Observable
import java.util.Random
import java.util.concurrent.TimeUnit
import mu.KotlinLogging

/**
 * Starting point for all the different laneContentService functionality.
 */
fun laneContentService(
    remoteConfigComponent: Observable<RemoteConfig>,
    settings: Settings
): LaneContentService = object : LaneContentService {

    // Delegated to the observable, so autoDownload.maxDelay is taken from its value at the moment
    // startPushDownload runs.
    private val remoteConfig: RemoteConfig by remoteConfigComponent

    override fun startPushDownload(context: Context, issueId: String, postponed: Boolean) {
        logger.debug { "startPushDownload() called with: issueId = [$issueId], postponed = [$postponed]" }
        // DISABLED returns before any work is queued. WIFIANDMOBILE accepts any connection, and
        // every other mode requires an unmetered network.
        val networkType = when (settings.facsimileAutoDownload) {
            Settings.FacsimileAutoDownloadMode.DISABLED -> return
            Settings.FacsimileAutoDownloadMode.WIFIANDMOBILE -> NetworkType.CONNECTED
            else -> NetworkType.UNMETERED
        }
        val maxTimeout = JOB_SERVICE_RETRY_MAX_TIMEOUT
        val initialTimeout = JOB_SERVICE_RETRY_INITIAL_TIMEOUT
        // A postponed download waits a random number of whole seconds below maxDelay. For example,
        // a maxDelay of 600 seconds gives a delay from 0 to 599.
        val initialDelay = when (postponed) {
            true -> Random().nextInt(remoteConfig.autoDownload.maxDelay.toSeconds.coerceIntRange()).toLong()
            false -> 0L
        }

        // The worker receives an absolute deadline of now plus 12 hours in milliseconds, so a
        // request enqueued at time t carries t + 43,200,000.
        val downloadWork =
            OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(
                DownloadWorker.createWorkData(issueId, System.currentTimeMillis() + maxTimeout.toMilliseconds)
            )
                .setInitialDelay(initialDelay, TimeUnit.SECONDS) // random start delay when postponed
                .setBackoffCriteria(BackoffPolicy.LINEAR, initialTimeout.value, initialTimeout.timeUnit)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(networkType).build()
                 ).build()

    val workManager = WorkManager.getInstance(context)
    // This is a plain enqueue, not unique work, so every call adds its own request, even for an
    // issue that is already queued.
    workManager.enqueue(downloadWork)
    }

    override fun startDownloadForOpen(context: Context, issue: Issue) {
        logger.debug { "startDownloadForOpen() called with: laneContentId = [${issue.id}]" }
        // Unlike push downloads, this does not go through WorkManager: the intent starts
        // DownloadService at once with OPEN_ISSUE.
        val intent = DownloadService.createIntent(
            context = context, action = Action.OPEN_ISSUE, issue = issue
        )
        context.startService(intent)
    }

    override fun cancelAndDelete(context: Context, issue: Issue) {
        logger.debug { "cancelAndDelete() called with: laneContentId = [${issue.id}]" }
        val intent = DownloadService.createIntent(
            context = context, action = Action.CANCEL_AND_DELETE, issue = issue
        )
        context.startService(intent)
    }

    override fun cancel(context: Context, issueId: String) {
        logger.debug { "cancel() called with: laneContentId = [$issueId]" }
        // Only an id is known here, so issue is null and the id is passed as magazineId.
        val intent = DownloadService.createIntent(context = context, action = Action.CANCEL, issue = null, magazineId = issueId)
        context.startService(intent)
    }

    override fun cancelAndDeleteAll(context: Context) {
        logger.debug { "cancelAndDeleteAll() called" }
        // Neither an issue nor an id is given, because this action applies to everything.
        val intent = DownloadService.createIntent(context = context, action = Action.CANCEL_AND_DELETE_ALL, issue = null)
        context.startService(intent)
    }
}

/**
 * The first retry delay for the download work.
 */
private val JOB_SERVICE_RETRY_INITIAL_TIMEOUT = 3.minutes
/**
 * How long after enqueueing the download deadline falls.
 */
private val JOB_SERVICE_RETRY_MAX_TIMEOUT = 12.hours

