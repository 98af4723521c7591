package fi.selbenix.editions.internal.catalog

import fi.selbenix.common.IntSize
import java.util.Date
import java.util.UUID

/**
 * One issue of the catalog: what the issue list tells of it, and its state on this device.
 */
interface CatalogEntry {
    var isOnDisk: Boolean
    var isReadyToBePreparedForPresentation: Boolean
    var downloadDate: Date?
    val guid: String
    val uuid: UUID
    val name: String
    val description: String?
    val publishDateString: String
    val publishDate: Date
    val subscriptionProductIdentifiers: Array<String>?
    val productName: String
    val productTag: String
    val product: String?
    val organizationTag: String?
    val coverImageUrl: String?
    val coverImageSize: IntSize?
    val isAvailableFree: Boolean
    val singleProductIdentifier: String?
    val bundleProductIdentifier: String?
    val purchasesDescription: String?
    val containsIapProducts: Boolean
}
