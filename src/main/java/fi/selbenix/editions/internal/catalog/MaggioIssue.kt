/*
 * Adapts a fetched RemoteIssue to the CatalogEntry contract by passing almost every property
 * straight through to it. The publish date is parsed once, in the constructor, and cached. Three
 * fields are kept locally and can be changed later by the caller: whether the issue is on disk,
 * whether it is ready to be prepared for presentation, and when it was downloaded. The
 * purchase-related properties reach through the optional iapProducts block, so each of them is
 * null whenever that block is absent.
 */
package fi.selbenix.editions.internal.catalog

import fi.selbenix.common.DateFormatProvider
import fi.selbenix.common.IntSize
import fi.selbenix.editions.internal.model.IapProducts
import fi.selbenix.editions.internal.model.RemoteIssue
import java.text.ParseException
import java.util.Date
import java.util.UUID

/**
 * Every RemoteIssue-backed getter reads the wrapped object on each access instead of copying it,
 * so it reflects that instance's current values.
 */
public class MaggioIssue
@Throws(ParseException::class)
internal constructor(private val remoteIssue: RemoteIssue, isOnDisk: Boolean, isReadyToBePreparedForPresentation: Boolean, downloadDate: Date?) : CatalogEntry
{
    // Falls back to the current time when the publish date can't be parsed
    private val _publishDate: Date = DateFormatProvider.parseWithTimeZone(remoteIssue.publishedAt) ?: Date()

    // Seeded from the constructor argument but mutable, so the catalog can change it after a
    // download or deletion without rebuilding the entry.
    override var isOnDisk: Boolean = isOnDisk

    override var isReadyToBePreparedForPresentation: Boolean = isReadyToBePreparedForPresentation

    override var downloadDate: Date? = downloadDate

    override val guid: String
        get() = remoteIssue.guid

    override val uuid: UUID
        get() = remoteIssue.uuid

    override val name: String
        get() = remoteIssue.name

    override val description: String?
        get() = remoteIssue.description

    override val publishDateString: String
        get() = remoteIssue.publishedAt

    override val publishDate: Date
        get() = _publishDate

    // Yields null when either iapProducts or its subscription list is null. An empty subscription
    // list yields an empty array, which is not null.
    override val subscriptionProductIdentifiers: Array<String>?
        get() = remoteIssue.iapProducts?.subscriptionProducts?.map(IapProducts.SubscriptionProduct::identifier)?.toTypedArray()

    override val productName: String
        get() = remoteIssue.productName

    override val productTag: String
        get() = remoteIssue.productTag

    override val product: String?
        get() = remoteIssue.product

    override val organizationTag: String?
        get() = remoteIssue.organizationTag

    override val coverImageUrl: String?
        get() = remoteIssue.coverImageUrl

    override val coverImageSize: IntSize?
        get() = remoteIssue.coverImageSize

    override val isAvailableFree: Boolean
        get() = remoteIssue.isAvailableFree

    override val singleProductIdentifier: String?
        get() = remoteIssue.iapProducts?.singleProductIdentifier

    override val bundleProductIdentifier: String?
        get() = remoteIssue.iapProducts?.bundleProduct

    override val purchasesDescription: String?
        get() = remoteIssue.iapProducts?.purchasesDescription

    // True if any of the three identifiers is non-null. For example, an empty subscription array
    // alone still makes this true, because only null counts as absent here.
    override val containsIapProducts: Boolean
        get() = singleProductIdentifier != null || bundleProductIdentifier != null || subscriptionProductIdentifiers != null

    // These three properties are public on this class but are not part of CatalogEntry, so callers
    // need the concrete type to read them.
    public val variant: RemoteIssue.Variant
        get() = remoteIssue.variant

    public val packageVersion: Int
        get() = remoteIssue.packageVersion

    public val metadataVersion: Int
        get() = remoteIssue.metadataVersion

    // Public string keys, one for each catalog field, including the purchase-related ones listed
    // after the blank line.
    public companion object
    {
        public const val GUID = "guid"
        public const val NAME = "name"
        public const val DESCRIPTION = "description"
        public const val PRODUCT = "product"
        public const val PRODUCT_NAME = "product_name"
        public const val PRODUCT_TAG = "product_tag"
        public const val ORGANIZATION_TAG = "organization_tag"
        public const val COVER_IMAGE_URL = "cover_image_url"
        public const val COVER_IMAGE_SIZE = "cover_image_size"
        public const val IS_AVAILABLE_FREE = "is_available_free"

        public const val SINGLE_PRODUCT_ID = "single_product_id"
        public const val BUNDLE_PRODUCT_ID = "bundle_product"
        public const val PURCHASES_DESCRIPTION = "purchases_description"
        public const val SUBSCRIPTION_PRODUCT_IDS = "subscription_product_ids"
    }
}
