/*
 * Wraps one DealerProduct as the payload of a ProductsQueryResponse.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class ProductsQueryData(
    val products: DealerProduct
)
