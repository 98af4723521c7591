/*
 * Card-list response whose message and data may be null, alongside a status text, a numeric code
 * and a success flag.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class CardsListResponse(
    val message: String?,
    val status: String,
    val code: Int,
    val success: Boolean,
    val data: CardsListResponseData?
) {
    companion object {
        /**
         * Placeholder made of empty strings, code -1, success false and a platform-cards value
         * with an empty list.
         */
        private val EMPTY = CardsListResponse(
                "",
                "",
                -1,
                false,
                CardsListResponseData(PlatformCards("", "", emptyList()))
        )
    }
}
