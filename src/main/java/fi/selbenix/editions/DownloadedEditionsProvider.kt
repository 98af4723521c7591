package fi.selbenix.editions

import java.util.UUID

/**
 * Lists the editions whose files are on disk.
 */
interface DownloadedEditionsProvider {

    /**
     * @return Identifiers of the downloaded editions.
     */
    fun downloadedEditions(): Array<UUID>
}
