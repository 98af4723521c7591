/*
 * Opens the consent editing screen when a view is clicked, starting the intent from the view's
 * activity. When the view has no activity, the click does nothing.
 */
package fi.hs.android.settings

import android.view.View

import com.fenravo.android.extensions.getActivity

import fi.hs.android.common.api.providers.ComponentProvider

class ConsentEditClick(
    private val componentProvider: ComponentProvider,
) : (View) -> Unit {
    override fun invoke(v: View) {
        v.getActivity()?.let { activity ->
            activity.startActivity(componentProvider.createEditConsentActivityIntent(activity))
        }
    }
}
