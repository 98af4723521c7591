/*
 * Opens a URL in a Custom Tab that uses the app's toolbar colors and shows the page title. If the
 * launch throws, it opens the URL through CommonIntentLauncher instead.
 */
package fi.selbenix.common.ui

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import fi.selbenix.common.CommonIntentLauncher
import fi.selbenix.common.R
import java.net.URL

object CustomTabLauncher {

    fun openWebView(activity: Activity, url: URL) {
        // The theme-less getColor overload is deprecated; the warning is suppressed here and for
        // the secondary color.
        @Suppress("DEPRECATION")
        val colorTheme = activity.resources.getColor(R.color.richieCommonCustomTabToolbarColor)
        @Suppress("DEPRECATION")
        val colorThemeDark = activity.resources.getColor(R.color.richieCommonCustomTabSecondaryToolbarColor)
        val builder = CustomTabsIntent.Builder()
            .setToolbarColor(colorTheme)
            .setSecondaryToolbarColor(colorThemeDark)
            .setShowTitle(true)
        val customTabIntent = builder.build()

        try {
            customTabIntent.launchUrl(activity, Uri.parse(url.toString()))
        } catch (exception: Exception) { // Fall back to opening the URL through a regular intent
            CommonIntentLauncher.openUrl(url.toString(), activity)
        }
    }
}
