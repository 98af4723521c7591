/*
 * Flips the personalized front-page mode on click and reports the choice to analytics.
 */
package fi.hs.android.settings

import android.view.View
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Observable

class PersonalizedFrontPageClickHandler(
    private val settings: Settings,
    private val personalizedObservable: Observable<Boolean>,
    private val analytics: Analytics
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The value is read once, so the analytics label and the new mode are both derived from
        // the same state.
        val isPersonalized = personalizedObservable.value

        // The label names the action being taken, not the current state: a personalized page sends
        // "opt-out".
        if (isPersonalized) {
            sendAnalytics(analytics, "opt-out")
        } else {
            sendAnalytics(analytics, "opt-in")
        }

        // Inverts the current state. If the page is personalized, the mode becomes OPT_OUT;
        // otherwise it becomes OPT_IN.
        settings.personalizedFrontPageMode = if (isPersonalized) {
            Settings.PersonalizedFrontPageMode.OPT_OUT
        } else {
            Settings.PersonalizedFrontPageMode.OPT_IN
        }
    }

    companion object {
        /**
         * The category and third argument are fixed, and only the label varies between the two
         * calls.
         */
        private fun sendAnalytics(
            analytics: Analytics,
            label: String,
        ) {
            analytics.sendEvent(
                "personal frontpage",
                label,
                "pe",
            )
        }
    }
}
