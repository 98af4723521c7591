/*
 * Stores the trimmed ad height text in settings, or null when the input is blank or only
 * whitespace.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings

class AppNexusAdHeightSettingInput(
    private val settings: Settings,
) : (String) -> Unit {
    override fun invoke(height: String) {
        settings.appNexusAdHeight = height.trim().takeIf { it.isNotBlank() }
    }
}
