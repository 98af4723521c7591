/*
 * Wrapper whose only field, platformCards, may be null.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class CardsListResponseData(
    val platformCards: PlatformCards?
)
