/*
 * Adds a dialog setting for picking the AppNexus targeting mode, bound to the settings observable
 * for that mode. The three choices are segment, key-value and both. Each is first written as a
 * triple of mode, title resource and description resource, then mapped to DialogData with both
 * resources wrapped by stringOrRes.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.data
import info.ljungqvist.yaol.immutableObservable

object AppNexusTargetingModeSetting : (Segment.SegmentTransaction, Settings) -> Unit {
    override fun invoke(setting: Segment.SegmentTransaction, settings: Settings) {
        // Each option uses one string resource for both its title and its description. The last
        // two positional arguments are observables fixed at true, so they never change.
        setting.addDialogSetting(
            label = R.string.settings_appnexus_targeting_mode,
            description = R.string.settings_appnexus_targeting_mode_description,
            value = settings.appNexusTargetingModeObservable,
            values = listOf(
                data(
                    Settings.AppNexusTargetingMode.SEGMENT,
                    R.string.settings_appnexus_targeting_mode_segment,
                    R.string.settings_appnexus_targeting_mode_segment,
                ),
                data(
                    Settings.AppNexusTargetingMode.KEY_VALUE,
                    R.string.settings_appnexus_targeting_mode_key_value,
                    R.string.settings_appnexus_targeting_mode_key_value,
                ),
                data(
                    Settings.AppNexusTargetingMode.BOTH,
                    R.string.settings_appnexus_targeting_mode_both,
                    R.string.settings_appnexus_targeting_mode_both,
                ),
            ).map { (mode, titleRes, descriptionRes) ->
                DialogData(mode, titleRes.stringOrRes(), descriptionRes.stringOrRes())
            },
            immutableObservable(true),
            immutableObservable(true),
        )
    }
}
