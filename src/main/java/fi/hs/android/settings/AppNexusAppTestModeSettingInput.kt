/*
 * Stores the trimmed app test mode text in settings, or null when the input is blank or only
 * whitespace.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings

class AppNexusAppTestModeSettingInput(
    private val settings: Settings,
) : (String) -> Unit {
    override fun invoke(appTestMode: String) {
        settings.appNexusAppTestMode = appTestMode.trim().takeIf { it.isNotBlank() }
    }
}
