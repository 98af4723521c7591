/*
 * Models a products query reply; data is nullable, so callers must check it before use.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class ProductsQueryResponse(
    val status: String,
    val message: String,
    val code: Int,
    val success: Boolean,
    val data: ProductsQueryData?
)
