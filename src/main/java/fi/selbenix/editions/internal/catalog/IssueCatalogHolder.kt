/*
 * Creates the single IssueCatalog once: a second configure throws IllegalStateException, and
 * getIssueCatalog returns null until configure has run.
 */
package fi.selbenix.editions.internal.catalog

import fi.selbenix.editions.internal.io.AllIssuesLoader

internal object IssueCatalogHolder {
    private var issueCatalog: IssueCatalog? = null

    fun getIssueCatalog(): IssueCatalog? {
        return issueCatalog
    }

    fun configure(allIssuesLoader: AllIssuesLoader): IssueCatalog {
        check(issueCatalog == null) { "class has been configured" }
        val catalog = IssueCatalog(allIssuesLoader)
        issueCatalog = catalog
        return catalog
    }
}
