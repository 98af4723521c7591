package fi.hs.android.common.api.auth

import android.app.Activity
import android.content.Context

/**
 * Opens the login service's screens.
 */
interface SafeLoginManager {
    fun openLogin(context: Context, viewType: SafeViewType)

    /**
     * Opens the screen for a result delivered to the activity under requestCode.
     */
    fun showOrderOptions(activity: Activity, requestCode: Int, viewType: SafeViewType)
}
