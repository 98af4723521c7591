package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.Segment

object AppNexusPlacementNameSetting : (Segment.SegmentTransaction, Settings) -> Unit {
    override fun invoke(setting: Segment.SegmentTransaction, settings: Settings) {
        // Value and subtitle both map the same inventory code observable, so both refresh together
        // when it changes; edits go through the input handler.
        setting.addTextSetting(
            titleRes = R.string.settings_appnexus_inventory_code,
            descriptionRes = R.string.settings_appnexus_inventory_code_description,
            value = stringOrRes(settings.appNexusInventoryCodeObservable.map(AppNexusInventoryCodeTitle)),
            subtitle = stringOrRes(settings.appNexusInventoryCodeObservable.map(AppNexusInventoryCodeDescription)),
            on = AppNexusPlacementNameSettingInput(settings),
        )
    }
}
