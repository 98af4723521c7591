/*
 * Builds product information by scanning every issue in the catalog on each call. It returns the
 * distinct product tags, a product's display name and an edition's product tag.
 */
package fi.selbenix.editions.internal

import fi.selbenix.editions.EditionProductsProvider
import fi.selbenix.editions.internal.catalog.IssueCatalog
import java.util.UUID

class EditionProductsProviderImpl(
    private val issueCatalog: IssueCatalog,
): EditionProductsProvider {

    override fun productTags(callback: (Array<String>) -> Unit) {
        // Distinct tags, in catalog order
        val tags = LinkedHashSet<String>()
        for (issue in issueCatalog.allIssues()) {
            tags.add(issue.productTag)
        }
        callback.invoke(tags.toTypedArray())
    }

    override fun displayNameForProduct(productTag: String): String {
        // The first issue carrying the tag supplies the name. An unknown tag gives an empty
        // string.
        val issue = issueCatalog.allIssues().firstOrNull { it.productTag == productTag }
        return issue?.productName ?: ""
    }

    override fun productTagForEdition(editionId: UUID): String? {
        // Returns null when no issue has that id.
        val issue = issueCatalog.allIssues().firstOrNull { it.uuid == editionId }
        return issue?.productTag
    }
}
