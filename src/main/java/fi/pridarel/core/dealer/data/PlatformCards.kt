/*
 * Holds a titled group of PlatformCard entries with one button label.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

@Keep
data class PlatformCards(
    val title: String,
    val buttonText: String,
    val cards: List<PlatformCard>
)
