package fi.hs.android.settings

/**
 * The settings on a phone: the manifest keeps it in portrait.
 */
class SettingsActivityPortrait : SettingsActivity()
