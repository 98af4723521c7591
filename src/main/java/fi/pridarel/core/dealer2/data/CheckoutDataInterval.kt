/*
 * One checkout price interval, in which only unit and priceType may be null.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class CheckoutDataInterval (
    val amount: Int,
    val archived: Boolean,
    val priceId: String,
    val unit: String?,
    val length: Int,
    val text: String,
    val priceType: String?
)
