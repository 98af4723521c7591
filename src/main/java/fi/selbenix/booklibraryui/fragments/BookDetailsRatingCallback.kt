/*
 * Updates the cover header's rate button from the ratings provider when the provider is delivered,
 * and also updates the review count when the fragment shows review counts. The looked-up rating is
 * null when no provider is present or the provider has none. Both views receive it as it is.
 */
package fi.selbenix.booklibraryui.fragments

import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentBookDetailsBinding
import fi.selbenix.booklibraryui.fragments.details.updateRateButton
import fi.selbenix.booklibraryui.fragments.details.updateReviewCount
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.common.Optional

internal class BookDetailsRatingCallback(
    private val metadata: Metadata,
    private val binding: BooklibraryuiFragmentBookDetailsBinding,
    private val fragment: BookDetailsFragment,
) : (Optional<RatingsProvider>) -> Unit {
    override fun invoke(store: Optional<RatingsProvider>) {
        val rating = store.value?.rating(metadata.guid)
        updateRateButton(
            binding.booklibraryuiDetailCoverHeaderContainer,
            fragment.showReviewCount,
            rating,
        ) {
            // This lambda is handed to updateRateButton. When it runs, it presents the rating view
            // with the user's existing rating, or with null. A missing presenter makes it do
            // nothing.
            fragment.rateViewPresenter?.present(
                fragment.activity,
                rating?.userRating,
            )
        }

        // If review counts are hidden, the count view is not touched at all.
        if (fragment.showReviewCount) {
            updateReviewCount(binding.booklibraryuiDetailCoverHeaderContainer, rating?.summary)
        }
    }
}
