package fi.hs.android.common

import androidx.annotation.StyleRes
import fi.hs.android.common.api.model.SectionThemeHolder

/**
 * Get the [android.content.res.Resources.Theme] [StyleRes] id.
 *
 * @return StyleRes id of this [SectionThemeHolder]'s theme, or `null` for the default theme
 */
val SectionThemeHolder.themeRes: Int?
    @StyleRes
    get() = when (sectionTheme) {
        "business" -> R.style.Theme_Snap_Business
        else -> null
    }
