package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings

class AppNexusPlacementNameSettingInput(private val settings: Settings) : (String) -> Unit {
    // A blank input clears the stored inventory code.
    override fun invoke(newValue: String) {
        // Surrounding whitespace is dropped before storing, so " abc " becomes "abc".
        settings.appNexusInventoryCode = newValue.trim().takeIf { it.isNotBlank() }
    }
}
