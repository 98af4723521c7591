/*
 * Decides when to ask a logged-in user for an app review and records each ask. The prompt is
 * offered at most three times. The first comes three months after first launch, then two months
 * and finally six months after the previous prompt, counting 30-day months. Each prompt's time and
 * count are saved in RatingSettings before the Play review flow starts. A separate path opens the
 * store listing directly.
 */
package fi.hs.android.rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.days
import fi.hs.android.common.api.Rating
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.settings.Settings
import mu.KotlinLogging

fun rating(safe: Safe): Rating {
    return object : Rating {
        override fun conditionallyShowRatingDialog(activity: Activity, settings: Settings) {
            val ratingSettings = RatingSettings(activity)
            // A missing timestamp does not hold the rating back
            val shouldRate = if (safe.isLoggedIn) {
                when (ratingSettings.ratingShownCount) {
                    // Example: a first launch 100 days ago is past INTERVAL_A_MS, which is 90
                    // days, so the first prompt is shown.
                    0 -> settings.timeOfFirstLaunch?.hasElapsed(INTERVAL_A_MS) ?: true
                    1 -> ratingSettings.ratingShownTimestamp?.hasElapsed(INTERVAL_B_MS) ?: true
                    2 -> ratingSettings.ratingShownTimestamp?.hasElapsed(INTERVAL_C_MS) ?: true
                    else -> false // never
                }
            } else {
                false
            }

            if (shouldRate) {
                requestReview(activity)
            }
        }

        override fun requestReview(activity: Activity) {
            val settings = RatingSettings(activity)
            // The time and count are saved before the flow runs, so a failed or dismissed review
            // still counts as shown and the next interval starts now.
            settings.ratingShownTimestamp = Timestamp.AbsoluteTime.now()
            settings.ratingShownCount = settings.ratingShownCount + 1

            InAppReviewManager.requestReview(activity) { completed ->
                logger.debug(ReviewCompletedMessage(completed))
            }
        }

        override fun launchReviewUI(context: Context) {
            launchReviewUI(context, context.manifestPackageName)
        }
    }
}

fun launchReviewUI(context: Context, packageName: String) {
    try {
        val uri = Uri.parse("market://details?id=$packageName")
        logger.debug { "launchReviewUI using intent $uri" }
        // This throws ActivityNotFoundException when no installed app handles market URIs. The
        // exception is caught and logged, not rethrown.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (exception: ActivityNotFoundException) {
        logger.error(exception) { "launchReviewUI failed" }
    }
}

val Context.manifestPackageName
    get() = packageManager.getPackageInfo(packageName, 0).packageName

/**
 * Example: 30 days is 2,592,000,000 ms, which makes INTERVAL_A_MS 90 days and INTERVAL_C_MS 180
 * days.
 */
private val MONTH_IN_MS = 30.days.toMilliseconds
private val INTERVAL_A_MS = 3 * MONTH_IN_MS
private val INTERVAL_B_MS = 2 * MONTH_IN_MS
private val INTERVAL_C_MS = 6 * MONTH_IN_MS

private val logger = KotlinLogging.logger {}
