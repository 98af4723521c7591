/*
 * Answers edition-list queries from the issue catalog and hands the caller an array of issue UUIDs
 * synchronously. The array holds either every issue or only the issues whose product tag, and
 * optionally organization tag, match exactly.
 */
package fi.selbenix.editions.internal

import fi.selbenix.editions.EditionProvider
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.catalog.MaggioIssue
import java.util.UUID

internal class EditionProviderImpl(private val issueCatalog: IssueCatalog) : EditionProvider {
    override fun allEditions(callback: (Array<UUID>) -> Unit) =
        callback(issueCatalog.allIssueUuids())

    /**
     * Filtering and mapping keep the catalog's order. When nothing matches, the callback gets an
     * empty array rather than null.
     */
    override fun editionsForProduct(
        productTag: String,
        callback: (Array<UUID>) -> Unit
    ) = callback(
        issueCatalog.filteredIssues { it.productTag == productTag }
            .map { it.uuid }
            .toTypedArray()
    )

    override fun editionsForProductInOrganization(
        productTag: String,
        organizationTag: String,
        callback: (Array<UUID>) -> Unit
    ) = callback(
        issueCatalog.filteredIssues { it.productTag == productTag && it.organizationTag == organizationTag }
            .map { it.uuid }
            .toTypedArray()
    )
}
