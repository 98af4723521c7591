/*
 * Adds the night-mode dialog setting, offering light, dark and system options bound to the
 * settings' night-mode observable.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.Segment

object NightModeSetting : (Segment.SegmentTransaction, Settings) -> Unit {
    override fun invoke(setting: Segment.SegmentTransaction, settings: Settings) {
        // Each mode pairs with a resource that is resolved by stringOrRes. The resolved string is
        // then used as both the label and the description. All three entries are non-null
        // literals, so listOfNotNull keeps every option, in the order light, dark, system.
        setting.addDialogSetting(
            label = R.string.settings_night_mode,
            value = settings.nightModeObservable,
            values = listOfNotNull(
                Settings.NightMode.NO to R.string.settings_night_mode_light,
                Settings.NightMode.YES to R.string.settings_night_mode_dark,
                Settings.NightMode.SYSTEM to R.string.settings_night_mode_system
            ).map { it.first to it.second.stringOrRes() }.map { (mode, label) ->
                DialogData(
                    setting = mode,
                    label = label,
                    description = label
                )
            }
        )
    }
}
