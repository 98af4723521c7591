/*
 * Frees storage in two ways: it removes downloaded issues that the status service reports as not
 * loaded, and it trims loaded issues down to a configured count, keeping the most recently
 * accessed. All work runs inside the callback handed to facsimileManager.post. Facsimiles are
 * removed through the downloaded-editions manager, while edition folders are deleted on a private
 * single-thread executor. Failures are logged, not thrown.
 */
package fi.hs.android.lanecontentservice

import android.content.Context
import fi.hs.android.common.api.issue.IssueStatus
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.utils.editionDir
import fi.hs.android.common.utils.editionsBaseDir
import fi.hs.android.lanecontentservice.facsimile.FacsimileManager
import org.apache.commons.io.FileUtils
import java.util.UUID
import java.util.concurrent.Executors

class MaggioUtils(
    private val issueStatusService: IssueStatusService,
    private val laneContentService: LaneContentService,
    private val facsimileManager: FacsimileManager,
) {
    fun cleanOldPapers(context: Context) {
        facsimileManager.post { editions ->
            val singleThreadExecutor = Executors.newSingleThreadExecutor()
            try {
                // When editions is null, only the folder sweep and the edition deletions run,
                // because the facsimile deletions below use null-safe calls.
                if (editions != null) {
                    editions.downloadedEditionsProvider.downloadedEditions().forEach { id ->
                        if (issueStatusService.status(id.toString()) == IssueStatus.NotLoaded) {
                            laneContentService.cancel(context, id.toString())
                            editions.downloadedEditionsManager.deleteEdition(id) {
                                logger.info { "Removed Issue $id since it is not in laneContentService" }
                            }
                        }
                    }
                }
                // This runs on the executor, not on this thread, so its failures are logged by
                // submitWithExceptionHandling and never reach the catch below.
                singleThreadExecutor.submitWithExceptionHandling {
                    // Edition folders whose issue is no longer loaded are removed from disk
                    context.editionsBaseDir
                        .takeIf { it.exists() || it.mkdirs() }
                        ?.listFiles()
                        .let { it?.asList() ?: emptyList() }
                        .asSequence()
                        .forEach { editionsFolder ->
                            if (issueStatusService.status(editionsFolder.name) == IssueStatus.NotLoaded) {
                                laneContentService.cancel(context, editionsFolder.name)
                                FileUtils.deleteQuietly(editionsFolder)
                            }
                        }
                }
                // Skips the first magazine_autoclean_count issues, which are the most recently
                // accessed. For example, with a count of 3 and 5 loaded issues, the 2 least
                // recently accessed are removed.
                issueStatusService.allLoadedOrderedByAccessedDescending()
                    .drop(context.resources.getInteger(R.integer.magazine_autoclean_count))
                    .forEach { deletable ->
                        when (deletable) {
                            is Facsimile -> {
                                // The facsimile is marked not loaded only inside the callback
                                // passed to deleteEdition.
                                editions?.downloadedEditionsManager?.deleteEdition(UUID.fromString(deletable.id)) {
                                    logger.info { "Removed Issue ${deletable.id}" }
                                    issueStatusService.setNotLoaded(deletable.id)
                                }
                            }
                            is EditionData -> {
                                // Edition deletions share the single-thread executor, so they run
                                // one at a time, in submission order, after the folder sweep.
                                singleThreadExecutor.submitWithExceptionHandling {
                                    issueStatusService.setNotLoaded(deletable.id)
                                    FileUtils.deleteQuietly(context.editionDir(deletable.editionId))
                                    logger.info { "Removed Edition ${deletable.id}" }
                                }
                            }
                            else -> Unit
                        }
                    }
            } catch (e: Exception) {
                logger.warn(e) { "Failed to clean old papers" }
            } finally {
                // shutdown lets already submitted tasks finish but does not wait for them, so the
                // callback can end before the files are gone.
                singleThreadExecutor.shutdown()
            }
        }
    }
}
