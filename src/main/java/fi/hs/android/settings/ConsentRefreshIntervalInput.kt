package fi.hs.android.settings

import com.fenravo.android.time.hours

import fi.hs.android.common.api.settings.Settings

class ConsentRefreshIntervalInput(
    private val settings: Settings,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Accepts a plain number of hours or one with a trailing "h"
        val hours = (if (!input.endsWith("h", true)) input else null) ?: input.substring(0, input.length - 1)
        // "12h" and "12" both give 12 hours; "1.5", "h" or "" give null, clearing the interval.
        val duration = hours.toLongOrNull()?.hours
        settings.consentRefreshInterval = duration
    }
}
