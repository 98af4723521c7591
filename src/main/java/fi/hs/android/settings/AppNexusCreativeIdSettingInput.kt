/*
 * Stores the trimmed creative ID in the debug creative ID setting, or null when the input is
 * blank.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings

class AppNexusCreativeIdSettingInput(
    private val settings: Settings,
) : (String) -> Unit {
    override fun invoke(creativeId: String) {
        settings.debugAppNexusCreativeId = creativeId.trim().takeIf { it.isNotBlank() }
    }
}
