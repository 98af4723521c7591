/*
 * Deletes downloaded editions through IssueDownloader, then refreshes the IssueCatalog before
 * reporting completion. Deleting everything runs on the calling thread, reports each id through
 * onDeletedEdition, and calls completion directly from the updateIssues callback. Deleting one
 * edition runs on the background executor and hops to the main-thread executor once the directory
 * is cleaned. It then returns completion to the main thread through DeleteEditionCompletion.
 */
package fi.selbenix.editions.internal

import android.content.Context

import fi.selbenix.editions.DownloadedEditionsManager
import fi.selbenix.editions.DownloadedEditionsProvider
import fi.selbenix.editions.internal.ads.AdManagerHolder
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.service.IssueDownloader

import java.util.UUID
import java.util.concurrent.Executor

/*
* Convenience service that handles deleting downloaded edition artifacts.
*/
class DownloadedEditionsManagerImpl(
    private val context: Context,
    private val downloadedEditionsProvider: DownloadedEditionsProvider,
    private val issueCatalog: IssueCatalog,
    internal val mainThreadExecutor: Executor,
    private val backgroundExecutor: Executor
) : DownloadedEditionsManager {

    /**
     * Removes all downloaded edition files from disk.
     */
    override fun deleteAllDownloadedEditions(onDeletedEdition: (UUID) -> Unit, completion: () -> Unit) {
        IssueDownloader.INSTANCE.deleteAllIssues()

        // Only ids the provider reports get their directories cleaned; the null final argument
        // means no clean callback is awaited.
        downloadedEditionsProvider.downloadedEditions().forEach { edition ->
            IssueDownloader.INSTANCE.cleanIssueDownloadDir(context, edition.toString(), AdManagerHolder.adManager(), null)
            onDeletedEdition(edition)
        }

        // Updating issue catalog
        issueCatalog.updateIssues { completion() }
    }

    /**
     * Removes edition files from disk.
     */
    override fun deleteEdition(editionId: UUID, completion: () -> Unit) {
        backgroundExecutor.execute {
            IssueDownloader.INSTANCE.deleteIssue(editionId)

            // The catalog refresh is started only from this callback, so completion follows the
            // directory clean rather than racing it.
            IssueDownloader.INSTANCE.cleanIssueDownloadDir(context, editionId.toString(), AdManagerHolder.adManager()) {
                // Updating issue catalog
                mainThreadExecutor.execute {
                    // updateIssues is started on the main thread, and DeleteEditionCompletion
                    // posts completion there again regardless of where the catalog calls back.
                    issueCatalog.updateIssues(DeleteEditionCompletion(this, completion))
                }
            }
        }
    }
}
