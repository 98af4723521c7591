/*
 * Lists ids of catalog issues ready to be prepared for presentation, in catalog order; an empty
 * catalog, or one with no ready issues, yields an empty array.
 */
package fi.selbenix.editions.internal

import fi.selbenix.editions.DownloadedEditionsProvider
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.catalog.MaggioIssue

import java.util.UUID

class DownloadedEditionsProviderImpl(private val issueCatalog: IssueCatalog) : DownloadedEditionsProvider {
    override fun downloadedEditions(): Array<UUID> =
        issueCatalog.allIssues().asSequence().
        filter(MaggioIssue::isReadyToBePreparedForPresentation).
        map(MaggioIssue::uuid).toList().toTypedArray()
}
