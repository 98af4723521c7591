package fi.selbenix.common.utils

import android.content.Context
import android.content.res.Configuration

/**
 * Is the system level "dark mode" enabled.
 */
fun isDarkModeEnabled(context: Context): Boolean {
    // A missing configuration counts as 0, which reads as dark mode off.
    val uiModeFlags = context.resources?.configuration?.uiMode ?: 0
    return (uiModeFlags and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
