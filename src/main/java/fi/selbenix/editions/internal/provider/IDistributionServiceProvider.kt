/*
 * Declares the two factories for DistributionServiceHelper: one for content with no arguments, and
 * one for public access that takes an optional etag.
 */
package fi.selbenix.editions.internal.provider

import fi.selbenix.editions.internal.io.DistributionServiceHelper

internal interface IDistributionServiceProvider {
    fun newContentService(): DistributionServiceHelper
    fun newPublicService(etag: String?): DistributionServiceHelper
}
