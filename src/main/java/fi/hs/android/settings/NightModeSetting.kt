package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.Segment

object NightModeSetting : (Segment.SegmentTransaction, Settings) -> Unit {
    /**
     * Binds the dialog to the night-mode observable in settings.
     */
    override fun invoke(setting: Segment.SegmentTransaction, settings: Settings) {
        setting.addDialogSetting(
            label = R.string.settings_night_mode,
            data = settings.nightModeObservable,
            dialogData = listOfNotNull(
                Settings.NightMode.NO to R.string.settings_night_mode_light,
                Settings.NightMode.YES to R.string.settings_night_mode_dark,
                Settings.NightMode.SYSTEM to R.string.settings_night_mode_system
            ).map { it.first to stringOrRes(it.second) }.map { (mode, label) ->
                DialogData(
                    data = mode,
                    label = label,
                    description = label
                )
            }
        )
    }
}
