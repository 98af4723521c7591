package fi.hs.android.common.api

import android.app.Activity
import android.content.Context
import fi.hs.android.common.api.settings.Settings

/**
 * Asks the user to rate the app.
 */
interface Rating {
    /**
     * Asks only when the prompt schedule allows it.
     */
    fun conditionallyShowRatingDialog(activity: Activity, settings: Settings)

    fun requestReview(activity: Activity)

    /**
     * Opens the app's page in the store.
     */
    fun launchReviewUI(context: Context)
}
