/*
 * Hosts the settings screen with a toolbar back action. It closes itself after a long time in the
 * background, or when a child activity started with SETTINGS_REQUEST_CODE returns RESULT_OK, as
 * the restore row does. The companion object picks the class to launch: tablets, and phones whose
 * settings allow rotation, get this class; other phones get SettingsActivityPortrait.
 */
package fi.hs.android.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fi.hs.android.common.DeviceType
import fi.hs.android.common.deviceType
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.ui.SnapActivity

open class SettingsActivity : SnapActivity(R.layout.settings_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useToolbarAsBack(R.string.generic_settings_label)
    }

    override fun onLongBackground() = super.onLongBackground().also {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result leaves the screen open.
        if (requestCode == SETTINGS_REQUEST_CODE && resultCode == RESULT_OK) {
            finish()
        }
    }

    companion object {
        const val SETTINGS_REQUEST_CODE = 534

        fun getSettingsActivityLaunchIntent(context: Context, settings: Settings): Intent {
            val activityClass = if (context.deviceType == DeviceType.TABLET
                || settings.rotatePhoneActivities
            ) {
                SettingsActivity::class.java
            } else {
                SettingsActivityPortrait::class.java
            }

            return Intent(context, activityClass)
        }
    }
}
