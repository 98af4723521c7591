/*
 * Adapts PositionSyncService to SyncedReadingPositionProvider for epub positions. It looks
 * positions up by the guid's uuid and signals when the synced epub positions change.
 */
package fi.selbenix.booklibraryui.controllers

import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.booklibraryui.books.SyncedReadingPositionProvider
import fi.selbenix.booklibraryui.position.PositionSyncService
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Guid
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EpubPositionProvider(
    private val syncService: PositionSyncService
) : SyncedReadingPositionProvider {

    /**
     * Returns null without asking the service when the guid has no uuid.
     */
    override fun latestReadingPositionOnOtherDevice(guid: Guid): PositionMarker? =
        guid.uuid?.let { syncService.latestReadingPositionOnOtherDevice(it) }

    override fun latestReadingPositionOnThisDevice(guid: Guid): PositionMarker? =
        guid.uuid?.let { syncService.latestReadingPositionOnThisDevice(it) }

    /**
     * Emits Unit only when the list of server positions that have an epub part differs from the
     * previous list. A missing server state counts as an empty list. Each emission is delivered on
     * the UI executor after a 1 ms delay.
     */
    override val updatedObservable: Observable<Unit> = syncService
        .stateObservable
        .map { it.serverState?.contentPositions?.positions?.filter { positionDto ->  positionDto.position.epub != null } ?: emptyList() }
        .distinctUntilChanged()
        // Delay briefly and deliver on the UI thread
        .delay(1, TimeUnit.MILLISECONDS, Schedulers.from(ExecutorPool.uiExecutor))
        .map {  }
}
