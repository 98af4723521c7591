/*
 * Decides whether a user may open a catalog entry or a whole product. The decision comes from a
 * blanket grant, or from per-product date ranges plus explicit entry GUIDs. Instances come only
 * from the two companion factories.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.editions.internal.catalog.CatalogEntry

class IssueAccessEntitlements {
    private val guids: List<String>
    val accessToEverything: Boolean
    private val products: Map<String, IssueProductAccessEntitlement>

    private constructor(accessToEverything: Boolean = false, guids: List<String> = emptyList(), products: Map<String, IssueProductAccessEntitlement> = emptyMap()) {
        this.accessToEverything = accessToEverything
        this.guids = guids
        this.products = products
    }

    /**
     * Checks widen in order: blanket access, then the product's ranges against the publish date,
     * then an exact GUID. For example, an entry outside every range is still allowed if its guid
     * is listed.
     */
    fun hasAccessToCatalogEntry(catalogEntry: CatalogEntry): Boolean {
        if (accessToEverything) {
            return true
        }
        val productEntitlements = products[catalogEntry.productTag]
        if (productEntitlements != null && productEntitlements.rangesCoverDate(catalogEntry.publishDate)) {
            return true
        }
        return guids.contains(catalogEntry.guid)
    }

    /**
     * GUIDs are ignored here; only an unbounded product entitlement counts as full access.
     */
    fun hasAccessToAllOfProduct(productTag: String): Boolean {
        if (accessToEverything) {
            return true
        }
        val product = products[productTag]
        return product?.hasAccessToAllIssues ?: false
    }

    companion object {
        fun accessToEverything(): IssueAccessEntitlements {
            return IssueAccessEntitlements(true)
        }

        fun access(guids: List<String>?, products: List<IssueProductAccessEntitlement>?): IssueAccessEntitlements {
            val dGuids = guids ?: emptyList()
            // Keyed by productTag; when two entries share a tag, the later one wins.
            val dProducts = products?.map { it.productTag to it }?.toMap() ?: emptyMap()
            return IssueAccessEntitlements(false, dGuids, dProducts)
        }
    }
}
