/*
 * Sets the stored ratings prefix URL on the ratings provider held in the optional, skipping the
 * call when the optional is empty.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.common.Optional

import java.net.URL

internal class RatingsPrefixUrlUpdate(private val ratingsPrefixUrl: URL) : (Optional<RatingsProvider>) -> Unit {
    override fun invoke(ratingsProvider: Optional<RatingsProvider>) {
        ratingsProvider.value?.setPrefixUrl(ratingsPrefixUrl)
    }
}
