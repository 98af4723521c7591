/*
 * Hosts the notification settings screen behind a toolbar back action and finishes itself when
 * onLongBackground is called. createIntent chooses between this class and the portrait subclass
 * based on the device type and a setting.
 */
package fi.hs.android.notificationsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType
import fi.hs.android.common.ui.SnapActivity

open class NotificationSettingsActivity : SnapActivity(R.layout.notification_settings_activity) {

    companion object {
        fun createIntent(context: Context, settings: Settings): Intent {
            // For example, a phone with rotatePhoneActivities off gets
            // NotificationSettingsActivityPortrait, while any tablet gets this class.
            val activityClass = if (context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities)
                NotificationSettingsActivity::class.java
            else
                NotificationSettingsActivityPortrait::class.java
            return Intent(context, activityClass)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useToolbarAsBack(R.string.notification_settings_title)
    }

    override fun onLongBackground() {
        super.onLongBackground()
        // Closes the screen after the superclass's handling of a long time in the background.
        finish()
    }
}
