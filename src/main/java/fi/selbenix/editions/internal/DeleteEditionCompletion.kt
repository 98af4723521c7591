/*
 * Adapts the catalog's Boolean update callback: it ignores the flag and runs completion on the
 * manager's main-thread executor.
 */
package fi.selbenix.editions.internal

internal class DeleteEditionCompletion(private val manager: DownloadedEditionsManagerImpl,
                                       private val completion: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(updated: Boolean) {
        manager.mainThreadExecutor.execute {
            completion()
        }
    }
}
