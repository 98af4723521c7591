/*
 * Shows the weather detail screen with a back toolbar titled from resources, and finishes itself
 * after a long stay in the background. The companion picks which activity class a launch intent
 * targets.
 */
package fi.hs.android.weather

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType
import fi.hs.android.common.ui.SnapActivity

/**
 * Weather detail view.
 */
open class WeatherActivity : SnapActivity(R.layout.weather_activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useToolbarAsBack(R.string.weather_action_bar_title)
    }

    override fun onLongBackground() {
        super.onLongBackground()
        finish()
    }

    companion object {
        // Phones that don't allow rotation get the portrait-locked variant
        fun createIntent(context: Context, settings: Settings): Intent {
            // A tablet always gets WeatherActivity. A phone gets WeatherActivityPortrait only when
            // rotatePhoneActivities is false.
            val targetClass =
                if (context.deviceType === DeviceType.TABLET || settings.rotatePhoneActivities) WeatherActivity::class.java else WeatherActivityPortrait::class.java
            return Intent(context, targetClass)
        }
    }
}
