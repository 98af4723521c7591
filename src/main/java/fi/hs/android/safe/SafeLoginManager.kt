/*
 * Creates a SafeLoginManager that opens the Safe web activity for login or ordering and clears
 * lane content when the user profile changes. openLogin starts SafeActivity in a new task, while
 * showOrderOptions launches it for a result through a launcher function passed in. The profile
 * subscription is set up as soon as the object is created.
 */
package fi.hs.android.safe

import android.app.Activity
import android.content.Context
import android.content.Intent
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.safe.web.SafeActivity
import info.ljungqvist.yaol.Subscription

fun safeLoginManager(
    context: Context,
    laneContentService: LaneContentService,
    safe: Safe
): SafeLoginManager = object : SafeLoginManager {

    override fun openLogin(context: Context, viewType: SafeViewType) {
        // The activity is skipped only when the user is already logged in and the view is a login
        // view, so a logged-in user asking for a non-login view still gets it.
        if (!safe.isLoggedIn || !viewType.isLogin) {
            // The new-task flag is needed because the given context may not be an Activity.
            val intent = SafeActivity.intent(context, viewType).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            context.startActivity(intent)
        }
    }

    override fun showOrderOptions(activity: Activity, requestCode: Int, viewType: SafeViewType) =
        showOrderOptions(activity::startActivityForResult, activity, requestCode, viewType)

    // Taking the launcher as a function lets code other than an Activity start SafeActivity for a
    // result.
    fun showOrderOptions(
        startActivityForResult: (intent: Intent, requestCode: Int) -> Unit,
        context: Context,
        requestCode: Int,
        viewType: SafeViewType
    ) = startActivityForResult(SafeActivity.intent(context, viewType), requestCode)


    // Clears all lane content whenever the mapped user profile changes
    var tokenChangeSubscription: Subscription? = safe.userProfileObservable.map {
        // Each profile is mapped to its string form, with null staying null, so changes are
        // noticed on that text.
        it?.toString()
    }.onChange {
        laneContentService.cancelAndDeleteAll(context)
    }

}
