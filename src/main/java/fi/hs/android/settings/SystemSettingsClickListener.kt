/*
 * Click handler that logs an analytics event, then opens the app's details page in system
 * settings.
 */
package fi.hs.android.settings

import android.view.View
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.launchApplicationDetailsSettings
import fi.hs.android.common.api.analytics.Analytics

class SystemSettingsClickListener(private val analytics: Analytics) : Function1<View, Unit> {
    override fun invoke(view: View) {
        analytics.sendEvent("settings", "goto_system_settings", "ok")
        // If the view has no activity, nothing opens, but the event has already been sent.
        view.activity?.run { launchApplicationDetailsSettings() }
    }
}
