/*
 * Stores typed text as the session count used for the delayed first-use experience.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings

class IncreaseUserSessionCountHandler(private val settings: Settings) : (String) -> Unit {
    override fun invoke(it: String) {
        // Non-numeric or negative input is ignored, so the setting keeps its previous value.
        it.toIntOrNull()?.takeIf { it >= 0 }?.let {
            settings.userSessionsCountForDelayedFUE = it
        }
    }
}
