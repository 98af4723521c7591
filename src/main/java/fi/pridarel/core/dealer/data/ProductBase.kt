/*
 * Pairs an active flag with an optional note that may be null.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class ProductBase(
    val active: Boolean,
    val note: ProductBaseNote?
)
