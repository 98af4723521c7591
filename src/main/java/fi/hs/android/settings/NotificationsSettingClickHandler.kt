/*
 * Opens the notifications screen from a click and records a section view for analytics.
 */
package fi.hs.android.settings

import android.view.View
import com.fenravo.android.extensions.getActivity
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.providers.ComponentProvider

class NotificationsSettingClickHandler(
    private val componentProvider: ComponentProvider,
    private val analytics: Analytics
) : (View) -> Unit {

    override fun invoke(view: View) {
        // If no activity can be found from the view, neither the screen start nor the analytics
        // event happens. The event is sent only after startActivity has been called with the
        // intent built by componentProvider.
        view.getActivity()?.let { activity ->
            activity.startActivity(componentProvider.createNotificationsActivityIntent(activity))
            analytics.sendSectionView(activity, "Asetukset/Ilmoitukset", EventType.Appear, null)
        }
    }
}
