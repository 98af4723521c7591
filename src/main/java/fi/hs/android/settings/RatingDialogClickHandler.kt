/*
 * Asks the Rating service for an app review from the clicked view's activity.
 */
package fi.hs.android.settings

import android.view.View
import com.fenravo.android.extensions.getActivity
import fi.hs.android.common.api.Rating

class RatingDialogClickHandler(private val rating: Rating) : (View) -> Unit {

    override fun invoke(view: View) {
        // Without an activity, no review is requested.
        view.getActivity()?.let {
            rating.requestReview(it)
        }
    }
}
