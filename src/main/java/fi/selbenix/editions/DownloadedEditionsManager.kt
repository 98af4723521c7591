package fi.selbenix.editions

import java.util.UUID

/**
 * Deletes downloaded editions from disk.
 */
interface DownloadedEditionsManager {

    /**
     * Deletes every downloaded edition; [onDeletedEdition] is called for each one and
     * [completion] once the catalog is updated.
     */
    fun deleteAllDownloadedEditions(onDeletedEdition: (UUID) -> Unit, completion: () -> Unit)

    /**
     * Deletes the files of one edition; [completion] is called once the catalog is updated.
     */
    fun deleteEdition(editionId: UUID, completion: () -> Unit)
}
