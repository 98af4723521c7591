/*
 * Saves an override edge app id entered as text.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings

class OverrideEdgeAppIdSaver(
    private val settings: Settings
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Surrounding whitespace is removed, so whitespace-only input is stored as an empty
        // string.
        settings.overrideEdgeAppId = newValue.trim()
    }
}
