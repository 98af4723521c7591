/*
 * Runs the Play in-app review in two steps: it requests a ReviewInfo, then launches the review
 * flow with it. The callback gets false if the request fails. Otherwise it gets whether the launch
 * task succeeded, and it fires once in either case.
 */
package fi.hs.android.rating

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

object InAppReviewManager {
    fun requestReview(
        activity: Activity,
        reviewResult: (completed: Boolean) -> Unit
    ) {
        val reviewManager = ReviewManagerFactory.create(activity)

        reviewManager.requestReviewFlow().addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener {
                    reviewResult(it.isSuccessful)
                }
            } else {
                reviewResult(false)
            }
        }
    }
}
