/*
 * Opens the landing-page selector dialog from a click, using the clicked view's context.
 */
package fi.hs.android.settings

import android.view.View
import fi.hs.android.common.api.providers.DialogProvider

class LandingPageSettingClickHandler(
    private val dialogProvider: DialogProvider
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialogProvider.landingPageSelectorDialog(view.context)
    }
}
