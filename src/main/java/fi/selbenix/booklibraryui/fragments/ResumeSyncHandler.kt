package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.position.PositionSyncService
import fi.selbenix.common.Optional

/**
 * On resume of a book's details, reads the synced positions from the server again; without a
 * position sync service nothing happens.
 */
internal object ResumeSyncHandler : (Optional<PositionSyncService>) -> Unit {
    override fun invoke(positionSyncService: Optional<PositionSyncService>) {
        positionSyncService.value?.refresh()
    }
}
