package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.Segment

object AppNexusPlacementNameSetting : (Segment.SegmentTransaction, Settings) -> Unit {
    override fun invoke(setting: Segment.SegmentTransaction, settings: Settings) {
        // The shown value and the edited value both map the same inventory code observable, so both refresh together
        // when it changes; edits go through the input handler.
        setting.addTextSetting(
            label = R.string.settings_appnexus_inventory_code,
            description = R.string.settings_appnexus_inventory_code_description,
            value = settings.appNexusInventoryCodeObservable.map(AppNexusInventoryCodeTitle).stringOrRes(),
            editValue = settings.appNexusInventoryCodeObservable.map(AppNexusInventoryCodeDescription).stringOrRes(),
            onChangeCallback = AppNexusPlacementNameSettingInput(settings),
        )
    }
}
