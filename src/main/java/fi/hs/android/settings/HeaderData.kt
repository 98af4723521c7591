/*
 * Holds the string resource id shown as a settings section header.
 */
package fi.hs.android.settings

import androidx.annotation.StringRes

internal data class HeaderData(@StringRes val header: Int)
