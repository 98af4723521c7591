/*
 * Registers the facsimile auto-download choice on a settings segment as a dialog setting with
 * three selectable modes. The three values arrive bundled in one Data3 and are unpacked before the
 * call to addDialogSetting. The Wi-Fi observable is passed twice: once transformed by
 * FacsimileAutoDownloadMapper and once unchanged as the last argument.
 */
package fi.hs.android.settings

import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Data3
import info.ljungqvist.yaol.Observable

object FacsimileAutoDownloadSetting : (Segment.SegmentTransaction, Data3<Settings,
        Observable<Boolean>, Observable<Boolean>>) -> Unit {
    override fun invoke(
        setting: Segment.SegmentTransaction,
        data: Data3<Settings, Observable<Boolean>, Observable<Boolean>>
    ) {
        // Destructuring is positional: settings, then Wi-Fi, then auto-download. The two Boolean
        // observables share a type, so swapping them in the Data3 would still compile while
        // silently feeding each into the other's slot.
        val (
            settings,
            wifiObservable,
            autoDLObservable
        ) = data

        // Each option starts as a Triple of mode, label resource and description resource, and is
        // converted to DialogData with both texts resolved through stringOrRes. The options keep
        // their listed order: Wi-Fi and mobile, Wi-Fi only, then disabled.
        setting.addDialogSetting(
            R.string.settings_facsimiles_auto_download_label,
            wifiObservable.map(FacsimileAutoDownloadMapper),
            settings.facsimileAutoDownloadObservable,
            listOf(
                Triple(
                    Settings.FacsimileAutoDownloadMode.WIFIANDMOBILE,
                    R.string.settings_facsimiles_auto_download_wifi_and_mobile_label,
                    R.string.settings_facsimiles_auto_download_wifi_and_mobile_description
                ),
                Triple(
                    Settings.FacsimileAutoDownloadMode.WIFI,
                    R.string.settings_facsimiles_auto_download_wifi_only_label,
                    R.string.settings_facsimiles_auto_download_wifi_only_description
                ),
                Triple(
                    Settings.FacsimileAutoDownloadMode.DISABLED,
                    R.string.settings_facsimiles_auto_download_disabled_label,
                    R.string.settings_facsimiles_auto_download_disabled_description
                )
            ).map { (mode, labelRes, summaryRes) ->
                DialogData(
                    setting = mode,
                    label = labelRes.stringOrRes(),
                    description = summaryRes.stringOrRes()
                )
            },
            autoDLObservable,
            wifiObservable
        )
    }
}
