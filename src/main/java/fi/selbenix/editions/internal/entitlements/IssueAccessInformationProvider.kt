/*
 * A source of issue access decisions, identified by its EntitlementsSource, that answers per
 * entry, per product or globally. It notifies registered listeners when its information changes or
 * an update fails.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.editions.internal.catalog.CatalogEntry

internal interface IssueAccessInformationProvider {
    val identifier: EntitlementsSource

    fun addAccessInformationUpdatesListener(listener: Listener)

    fun removeAccessInformationUpdatesListener(listener: Listener)

    fun accessToIssue(catalogEntry: CatalogEntry): IssueAccess

    fun accessToProduct(productTag: String): IssueAccess

    fun accessToEverything(): IssueAccess

    interface Listener {
        fun issueAccessInformationProviderDidUpdateAccessInformation(issueAccessInformationProvider: IssueAccessInformationProvider)

        fun issueAccessInformationUpdateDidFailWithError(issueAccessInformationProvider: IssueAccessInformationProvider, error: Exception)
    }
}
