/*
 * Starts a library sync on request and reports the catalog's issue UUIDs once the sync ends. The
 * constructor registers a catalog listener and a local broadcast receiver, so listening begins as
 * soon as the object is built. updateEditions stores a one-shot callback; whichever completion
 * path runs invokes it and then clears it.
 */
package fi.selbenix.editions.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.service.LibrarySync
import java.util.UUID

internal class EditionUpdater(
    private val context: Context,
    private val librarySync: LibrarySync,
    private val issueCatalog: IssueCatalog
) : IssueCatalog.Listener {
    private var notifyCallback: ((Array<UUID>) -> Unit)? = null

    private val broadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only sync-end broadcasts whose sync type extra is 300 count; a missing extra
                // reads as 0 and is ignored.
                if ("fi.selbenix.maggio.library.intent.action.SYNC_END" == intent.action &&
                    intent.getIntExtra("fi.selbenix.maggio.library.intent.extra.SYNC_TYPE", 0) == 300
                ) {
                    // If the sync already refreshed the catalog, the callback fires at once.
                    // Otherwise updateIssues is called and the callback waits for
                    // onCatalogUpdated.
                    if (librarySync.getUpdatesIssuesInCatalog()) {
                        onCatalogUpdated()
                    } else {
                        issueCatalog.updateIssues()
                    }
                }
            }
        }

    init {
        issueCatalog.addListener(this)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            broadcastReceiver,
            IntentFilter("fi.selbenix.maggio.library.intent.action.SYNC_END"),
        )
    }

    fun updateEditions(callback: (Array<UUID>) -> Unit) {
        // A second call before completion replaces the earlier callback, which then never fires.
        notifyCallback = callback
        librarySync.syncIssues()
    }

    override fun onIssuesInformationUpdated() = Unit

    override fun onCatalogUpdated() {
        notifyCallback?.invoke(issueCatalog.allIssueUuids())
        notifyCallback = null
    }
}
