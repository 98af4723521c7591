/*
 * Stores the trimmed ad width text in settings, or null when the input is blank or only
 * whitespace.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings

class AppNexusAdWidthSettingInput(
    private val settings: Settings,
) : (String) -> Unit {
    override fun invoke(width: String) {
        settings.appNexusAdWidth = width.trim().takeIf { it.isNotBlank() }
    }
}
