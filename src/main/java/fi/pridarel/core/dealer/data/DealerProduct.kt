/*
 * Wraps a nullable ProductBase list, so callers must handle it being absent.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class DealerProduct(
    val base: List<ProductBase>?
)
