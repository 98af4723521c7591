/*
 * Maps the NightMode setting to an AppCompatDelegate constant: YES and SYSTEM map directly, and
 * every other value becomes MODE_NIGHT_NO.
 */
package fi.fenravo.snap.app

import androidx.appcompat.app.AppCompatDelegate
import fi.hs.android.common.api.settings.Settings

object NightModeValue: (Settings.NightMode) -> Int {
	override fun invoke(nightModeSetting: Settings.NightMode) = when (nightModeSetting) {
		Settings.NightMode.YES -> AppCompatDelegate.MODE_NIGHT_YES
		Settings.NightMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
		else -> AppCompatDelegate.MODE_NIGHT_NO
	}
}
