/*
 * Keeps one process-wide LibrarySync, built from the caller's collaborators, and hands it to other
 * code. configure must run before librarySync(), because reading the lateinit field unset throws
 * UninitializedPropertyAccessException. Calling configure again replaces the instance, so
 * references taken earlier keep pointing at the old one.
 */
package fi.selbenix.editions.internal.service

import android.annotation.SuppressLint
import android.content.Context
import fi.selbenix.common.StorageOption
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.model.IssuesEtagStore
import fi.selbenix.editions.internal.provider.DistributionServiceProvider
import fi.selbenix.editions.internal.provider.EditionsListProvider
import java.util.concurrent.Executor

/**
 * The stored LibrarySync holds a Context in a static field, which is the case this lint
 * suppression covers.
 */
@SuppressLint("StaticFieldLeak")
internal object LibrarySyncHolder {
    private lateinit var librarySync: LibrarySync

    internal fun configure(
            context: Context,
            issueCatalog: IssueCatalog,
            syncBroadcaster: SyncBroadcaster,
            isMaggioEnabledProvider: () -> Boolean,
            canSyncIssuesProvider: () -> Boolean,
            issuesEtagStore: IssuesEtagStore,
            storageLocationProvider: () -> StorageOption,
            errorReporter: ((String, Throwable?) -> Unit)?,
            onIssuesUpdatedCallback: ((String, Boolean) -> Unit)? = null,
            backgroundExecutor: Executor,
            editionsListProviderFactory: () -> EditionsListProvider?
    ) {
        // Only the distribution service provider is fixed here, to the DistributionServiceProvider
        // object; every other dependency comes from the caller.
        librarySync = LibrarySync(
                context = context,
                distributionServiceProvider = DistributionServiceProvider,
                backgroundExecutor = backgroundExecutor,
                issueCatalog = issueCatalog,
                syncBroadcaster = syncBroadcaster,
                isMaggioEnabledProvider = isMaggioEnabledProvider,
                canSyncIssuesProvider = canSyncIssuesProvider,
                issuesEtagStore = issuesEtagStore,
                storageLocationProvider = storageLocationProvider,
                errorReporter = errorReporter,
                onIssuesUpdatedCallback = onIssuesUpdatedCallback,
                editionsListProviderFactory = editionsListProviderFactory
        )
    }

    internal fun librarySync(): LibrarySync = librarySync
}
