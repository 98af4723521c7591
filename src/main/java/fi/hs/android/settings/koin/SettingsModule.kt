/*
 * Exposes settingsModule, whose definitions SettingsModuleDefinition registers on the module that
 * snapModule builds.
 */
package fi.hs.android.settings.koin

import com.fenravo.android.koin.snapModule

val settingsModule = snapModule { SettingsModuleDefinition(this) }
