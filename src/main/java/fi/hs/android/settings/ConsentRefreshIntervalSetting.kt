/*
 * Adds a text setting for the consent refresh interval. It receives the settings and an interval
 * string observable that is already formatted.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Data2
import info.ljungqvist.yaol.Observable

object ConsentRefreshIntervalSetting : (Segment.SegmentTransaction, Data2<Settings, Observable<String>>) -> Unit {
    override fun invoke(setting: Segment.SegmentTransaction, data: Data2<Settings, Observable<String>>) {
        val (settings, refreshIntervalObservable) = data
        // The supplied observable supplies the shown value, and edits go to
        // ConsentRefreshIntervalInput. For example, "12h" and "12" both store 12 hours, while
        // "abc" stores null.
        setting.addTextSetting(
            label = R.string.settings_consent_refresh_interval_title,
            description = R.string.settings_consent_refresh_interval_description,
            value = refreshIntervalObservable.stringOrRes(),
            onChangeCallback = ConsentRefreshIntervalInput(settings),
        )
    }
}
