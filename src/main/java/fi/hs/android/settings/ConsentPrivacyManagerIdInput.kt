/*
 * Saves the trimmed privacy manager ID to settings, or stores null when the input is blank.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings

class ConsentPrivacyManagerIdInput(
    private val settings: Settings,
) : (String) -> Unit {
    override fun invoke(privacyManagerId: String) {
        settings.consentPrivacyManagerId = privacyManagerId.trim().takeIf { it.isNotBlank() }
    }
}
