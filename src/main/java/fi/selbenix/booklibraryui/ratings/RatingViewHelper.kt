/*
 * Fills a rating badge, made of a container, a label and a star icon, for one book from the
 * optional RatingsProvider. The user's own rating takes precedence and is drawn in the rated
 * colour with a rated star. Otherwise the summary mean is shown with the not-rated colour and
 * star. When no rating is available the container is hidden. Type only selects which set of star
 * drawables is used.
 */
package fi.selbenix.booklibraryui.ratings

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import fi.selbenix.booklibraryui.R
import fi.selbenix.common.Guid
import fi.selbenix.common.Optional
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.utils.getDrawableCompat

public object RatingViewHelper {
    public enum class Type {
        COMPOSITION,
        LIST_ITEM
    }

    public fun setImagesAndResourcesIfNeeded(
        ratingsProvider: ProviderSingleWrapper<Optional<RatingsProvider>>,
        guid: Guid,
        type: Type,
        container: View,
        label: TextView,
        icon: ImageView
    ) {
        // The chain yields null if the wrapper gives nothing, the Optional is empty or
        // rating(guid) returns null, and any of these hides the container.
        ratingsProvider.get()?.value?.rating(guid)?.let { rating ->
            container.visibility = View.VISIBLE
            val resources = container.resources
            rating.userRating?.let { userReview ->
                label.text = userReview.toString()
                label.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.booklibraryuiBookListItemRatingRated,
                        null
                    )
                )
                icon.setImageDrawable(drawable(type, resources, true))
            } ?: run {
                // If the rating has neither a user value nor a summary, the container is shown but
                // the label and icon keep whatever they held before.
                rating.summary?.let { summary ->
                    label.text = summary.getFormattedMean()
                    label.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.booklibraryuiBookListItemRatingNotRated,
                            null
                        )
                    )
                    icon.setImageDrawable(drawable(type, resources, false))
                }
            }
            // Forces a non-null result, so the hiding branch below does not run when the summary
            // is absent.
            Unit
        } ?: run {
            container.visibility = View.GONE
        }
    }

    private fun drawable(type: Type, resources: Resources, isRated: Boolean): Drawable? {
        // Four drawables, chosen by layout type and by whether the user has rated the book.
        val drawable = when (type) {
            Type.COMPOSITION -> {
                if (isRated)
                    R.drawable.booklibraryui_composition_item_rating_star_rated
                else
                    R.drawable.booklibraryui_composition_item_rating_star_not_rated
            }
            Type.LIST_ITEM -> {
                if (isRated)
                    R.drawable.booklibraryui_book_list_item_rating_star_rated
                else
                    R.drawable.booklibraryui_book_list_item_rating_star_not_rated
            }
        }
        return resources.getDrawableCompat(drawable)
    }
}
