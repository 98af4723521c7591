/*
 * Updates the rating controls in a book's cover header. The rate button is either hidden or shown
 * with the click listener attached. When shown, it takes one of two states: selected, displaying
 * the user's own rating as text, or unselected, displaying an icon. The review count label uses a
 * plural resource, and a row of five star images is rebuilt from the clamped mean rating. Every
 * call sets its views fully from its arguments, so calling again after ratings change is enough.
 */
package fi.selbenix.booklibraryui.fragments.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.math.MathUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible

import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailCoverHeaderBinding
import fi.selbenix.booklibraryui.ratings.Rating
import fi.selbenix.booklibraryui.ratings.RatingsSummary
import fi.selbenix.common.utils.CompatUtils

internal fun updateRateButton(
    binding: BooklibraryuiDetailCoverHeaderBinding,
    showReviewCount: Boolean,
    rating: Rating?,
    onClickListener: View.OnClickListener
) {
    if (showReviewCount) {
        binding.booklibraryuiDetailSecondaryRateButton.isVisible = true

        val resources = binding.root.resources
        // A non-null user rating selects the button and swaps the icon for the rating text. A null
        // rating, or a null Rating object, takes the unselected branch.
        rating?.userRating?.let { userRating ->
            binding.booklibraryuiDetailSecondaryRateButton.isSelected = true
            binding.booklibraryuiDetailSecondaryRateButtonIcon.isGone = true
            binding.booklibraryuiDetailSecondaryRateButtonContentLabel.apply {
                isVisible = true
                // The rating is truncated for display, so 4.7 shows as 4.
                text = resources.getString(R.string.booklibraryui_detail_secondary_rate_button_rating, userRating.toInt())
            }
            binding.booklibraryuiDetailSecondaryRateButtonLabel.text = resources.getString(R.string.booklibraryui_detail_secondary_rate_selected)
        } ?: run {
            binding.booklibraryuiDetailSecondaryRateButton.isSelected = false
            binding.booklibraryuiDetailSecondaryRateButtonIcon.isVisible = true
            binding.booklibraryuiDetailSecondaryRateButtonContentLabel.isGone = true
            binding.booklibraryuiDetailSecondaryRateButtonLabel.text = resources.getString(R.string.booklibraryui_detail_secondary_rate_unselected)
        }
        // The listener is attached only when the button is shown.
        binding.booklibraryuiDetailSecondaryRateButton.setOnClickListener(onClickListener)
    } else {
        binding.booklibraryuiDetailSecondaryRateButton.isGone = true
    }
}

internal fun updateReviewCount(binding: BooklibraryuiDetailCoverHeaderBinding, ratingsSummary: RatingsSummary?) {
    // Without a summary, the whole count container is hidden and no stars are drawn.
    if (ratingsSummary == null) {
        binding.booklibraryuiDetailReviewCountContainer.isGone = true
        return
    }

    val context = binding.root.context
    val resources = binding.root.resources

    binding.booklibraryuiDetailReviewCountContainer.isVisible = true

    // The count selects the plural form and also fills the format placeholder.
    binding.booklibraryuiDetailReviewCount.text = resources.getQuantityString(
        R.plurals.booklibraryui_detail_review_count,
        ratingsSummary.count,
        ratingsSummary.count
    )

    // Old stars are removed so that repeated calls do not pile up images.
    binding.booklibraryuiDetailReviewCountStars.removeAllViews()

    // Clamping keeps every mean within five stars: 7.2 draws five full stars and a negative mean
    // draws five empty ones.
    val mean = MathUtils.clamp(ratingsSummary.mean, 0.0, 5.0)
    // Pick an empty, half or full star for each of the five positions
    (0..4)
        .map { index -> mean - index }
        .map { progress ->
            when {
                // Each position gets the mean minus its index, so a mean of 3.5 gives full, full,
                // full, half, empty. Values below 0.1 are empty, values below 0.9 are half and the
                // rest are full, so 2.95 shows three full stars.
                progress < 0.1 -> CompatUtils.getDrawableCompat(
                    resources,
                    R.drawable.booklibraryui_detail_review_star_empty)
                progress < 0.9 -> CompatUtils.getDrawableCompat(
                    resources,
                    R.drawable.booklibraryui_detail_review_star_half)
                else -> CompatUtils.getDrawableCompat(
                    resources,
                    R.drawable.booklibraryui_detail_review_star_full)
            }
        }
        .forEach { drawable ->
            binding.booklibraryuiDetailReviewCountStars.addView(ImageView(context).apply {
                setImageDrawable(drawable)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The same margin is applied on both sides, so adjacent stars are separated by
                    // twice that dimension.
                    leftMargin = resources.getDimension(R.dimen.booklibraryui_review_star_side_margin).toInt()
                    rightMargin = resources.getDimension(R.dimen.booklibraryui_review_star_side_margin).toInt()
                }
            })
        }
}
