/*
 * Keeps an in-memory catalog of issues from an AllIssuesLoader, indexed by UUID and by product
 * tag. updateIssues rebuilds the list and both indexes after a successful load, then reports
 * success to the completion and notifies listeners. Until the first successful load, lookups
 * return empty results or null. updateOnDiskStateForIssue changes an indexed issue in place and
 * fires a separate listener event.
 */
package fi.selbenix.editions.internal.catalog

import fi.selbenix.common.Assertions
import fi.selbenix.editions.internal.io.AllIssuesLoader

import java.util.Date
import java.util.UUID

class IssueCatalog internal constructor(private val allIssuesLoader: AllIssuesLoader) : MaggioIssueByIdProvider {
    private var loadedIssues: List<MaggioIssue>? = null
    private var issues: MutableMap<UUID, MaggioIssue> = mutableMapOf()
    private var issuesByProduct: MutableMap<String, Array<UUID>> = mutableMapOf()
    private var listeners: MutableSet<Listener> = mutableSetOf()

    @JvmOverloads
    fun updateIssues(completion: ((Boolean) -> Unit)? = null) {
        // The collections here are plain unsynchronized maps and lists, so an update must begin on
        // the main thread.
        Assertions.assertMainThread()

        // On failure the previous collections stay as they were, yet the completion still gets
        // false and listeners are still told the catalog was updated.
        allIssuesLoader.loadIssues { issues: List<MaggioIssue>, e: Exception? ->
            if (e == null) {
                loadedIssues = issues
                this.issues.clear()
                issuesByProduct.clear()

                loadedIssues?.forEach { issue -> this.issues[issue.uuid] = issue }

                // allProductTags reads the freshly assigned loadedIssues, so the per-product index
                // is built from the new list, and each tag's array keeps the load order.
                for (productTag in allProductTags()) {
                    val issuesForProduct = loadedIssues?.filter { issue -> issue.productTag == productTag }?.map { it.uuid }?.toTypedArray() ?: arrayOf()
                    issuesByProduct[productTag] = issuesForProduct
                }
            }

            completion?.invoke(e == null)
            notifyListenersCatalogUpdated()
        }
    }

    fun allIssueUuids() = allIssues().map { it.uuid }.toTypedArray()

    fun filteredIssues(predicate: (MaggioIssue) -> Boolean): Array<MaggioIssue> {
        return loadedIssues?.filter(predicate)?.toTypedArray() ?: arrayOf()
    }

    /**
     * An unknown id changes nothing, but listeners are still notified. With a stored download date
     * D and a new non-null date E, the date stays D, while passing null clears it.
     */
    fun updateOnDiskStateForIssue(issueId: UUID, isOnDisk: Boolean, isReadyToBePreparedForPresentation: Boolean, downloadDate: Date?) {
        val issue = issues[issueId]
        issue?.isOnDisk = isOnDisk
        // An existing download date is only replaced when it is being cleared
        if ((issue?.downloadDate == null && downloadDate != null) || downloadDate == null) {
            issue?.downloadDate = downloadDate
        }
        issue?.isReadyToBePreparedForPresentation = isReadyToBePreparedForPresentation
        notifyListenersIssuesInformationUpdated()
    }

    fun allIssues(): List<MaggioIssue> = loadedIssues ?: emptyList()

    /**
     * Sorts the tag's issues newest publish date first and takes the head, so it returns null when
     * no issue carries the tag.
     */
    fun latestIssueForProductTag(productTag: String): MaggioIssue? {
        return loadedIssues?.filter { it.productTag == productTag }
            ?.sortedByDescending { it.publishDate }
            ?.firstOrNull()
    }

    /**
     * Tags come out distinct and in order of first appearance, because toSet builds an
     * insertion-ordered set.
     */
    fun allProductTags(): List<String> {
        val allIssues = allIssues()
        return allIssues.map { it.productTag }
            .toSet()
            .toList()
    }

    override fun issue(issueId: UUID): MaggioIssue? = issues[issueId]

    fun issuesForProduct(productTag: String) = issuesByProduct[productTag] ?: arrayOf()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    interface Listener {
        fun onCatalogUpdated()
        fun onIssuesInformationUpdated()
    }

    /**
     * Iterating a snapshot lets a listener add or remove listeners inside its callback without
     * breaking the loop.
     */
    private fun notifyListenersCatalogUpdated() {
        listeners.toSet().forEach { it.onCatalogUpdated() }
    }

    private fun notifyListenersIssuesInformationUpdated() {
        listeners.toSet().forEach { it.onIssuesInformationUpdated() }
    }
}
