/*
 * Parses text typed for the delay before ads are shown and stores it on Settings as hours.
 */
package fi.hs.android.settings

import com.fenravo.android.time.getHours
import fi.hs.android.common.api.settings.Settings

class HoursBeforeShowingAdsTextHandler(
    private val settings: Settings
) : (String) -> Unit {

    /**
     * A trailing "h" in either case is stripped, so "12h" and "12" both become 12L. Any text that
     * fails toLongOrNull, including "" or a bare "h", stores null.
     */
    override fun invoke(text: String) {
        // Accepts values such as "12" or "12h"
        settings.timeBeforeShowingAds = (text.takeUnless { it.endsWith("h", true) }
            ?: text.substring(0, text.length - 1))
            .toLongOrNull()
            ?.getHours()
    }
}
