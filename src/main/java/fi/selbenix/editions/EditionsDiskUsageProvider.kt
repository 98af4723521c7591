package fi.selbenix.editions

import java.util.UUID

/**
 * Reports the disk space taken by downloaded editions, in bytes.
 */
interface EditionsDiskUsageProvider {

    fun diskUsageByDownloadedEdition(editionId: UUID, callback: (Long) -> Unit)

    fun totalDiskUsageByDownloadedEditionsInBytes(callback: (Long) -> Unit)
}
