/*
 * Builds one issue-list URL per org from a template and hands them to a MultiListProvider. It also
 * makes overlapping update calls share one in-flight Single, so only one underlying update runs at
 * a time.
 */
package fi.selbenix.editions.internal.provider

import android.content.Context
import fi.selbenix.common.Log
import fi.selbenix.common.StorageOption
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.rx.always
import fi.selbenix.editions.internal.model.IssuesEtagStore
import fi.selbenix.editions.internal.model.IssuesHashStore
import fi.selbenix.editions.internal.util.DataStorage
import fi.selbenix.rxjava.Single
import java.util.concurrent.Executor

internal class EditionsListProvider(val context: Context, editionsIssueListUrlTemplate: String,
                                    editionOrgs: List<String>, downloadQueue: IUrlDownloadQueue,
                                    issuesEtagStore: IssuesEtagStore,
                                    issuesHashStore: IssuesHashStore, backgroundExecutor: Executor,
                                    private val storageLocationProvider: () -> StorageOption) : EditionsProvider {
    private lateinit var provider: EditionsProvider

    init {
        // An empty list is only logged; construction goes on with no URLs.
        if (editionOrgs.isEmpty()) Log.error("'editions_orgs' can't be empty")
        // For example, the template "list/{{org}}.json" and org "abc" give "list/abc.json".
        val urls = editionOrgs.map { orgName ->
            editionsIssueListUrlTemplate.replace("{{org}}", orgName)
        }
        // The first lambda names the combined issues file and the second a per-id file; both read
        // storageLocationProvider on each call.
        provider = MultiListProvider(urls, downloadQueue, issuesEtagStore, issuesHashStore, backgroundExecutor,
                { DataStorage.issuesJsonFile(context, storageLocationProvider()) },
                { id: String -> DataStorage.issuesJsonFile(context, id, storageLocationProvider()) })
    }

    private var single: Single<Boolean>? = null

    override fun update(): Single<Boolean> {
        // A caller arriving while an update is pending gets the same Single.
        single?.let { return it }
        val newSingle = provider.update()
        // Registers a reset of the cached Single once this one finishes, so the next update starts
        // fresh.
        newSingle.always { _, _ -> single = null }
        single = newSingle
        return newSingle
    }
}
