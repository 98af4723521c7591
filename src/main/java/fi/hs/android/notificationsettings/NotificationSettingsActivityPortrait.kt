package fi.hs.android.notificationsettings

/**
 * The notification settings on a phone: the manifest keeps it in portrait.
 */
class NotificationSettingsActivityPortrait : NotificationSettingsActivity()
