/*
 * Defines the reader's colour themes, each a named set of nine resolved ARGB colour ints for text,
 * page, inactive elements, auxiliary backgrounds, button borders, control tints and
 * table-of-contents titles. Four factory methods build the white, sepia, dark and black themes
 * from colour resources. The lookup helpers call those factories again on every call, so they
 * never cache a theme. A theme can be found by its identifier string, or a default can be chosen
 * from the system dark-mode setting.
 */
package fi.selbenix.booklibraryui.books

import android.content.Context
import android.content.res.Resources

import androidx.core.content.res.ResourcesCompat

import fi.selbenix.booklibraryui.R
import fi.selbenix.common.utils.isDarkModeEnabled

/**
 * As a data class, equality compares the identifier and all eight colours, so two themes built
 * from the same Resources compare equal. Each factory passes its values by position, so they must
 * follow this field order.
 */
data class Theme(
    val identifier: String,
    val textColor: Int,
    val pageColor: Int,
    val inactiveColor: Int,
    val auxiliaryViewBackgroundColor: Int,
    val buttonBorderColor: Int,
    val selectedButtonBorderColor: Int,
    val controlTintColor: Int,
    val tocEntryTitleColor: Int,
) {
    companion object {
        @JvmStatic
        fun getThemes(resources: Resources): Array<Theme> {
            // A new array is built and every colour resource is resolved on each call. The order
            // white, sepia, dark, black is the order callers get when they iterate.
            return arrayOf(
                white(resources),
                sepia(resources),
                dark(resources),
                black(resources),
            )
        }

        @JvmStatic
        fun getThemeWithIdentifier(identifier: String, resources: Resources): Theme? {
            // This is a linear, case-sensitive match on identifier, so "Sepia" returns null. An
            // unknown or empty identifier also returns null, and the caller must then fall back,
            // for example to getDefaultTheme.
            return getThemes(resources).firstOrNull {
                it.identifier == identifier
            }
        }

        @JvmStatic
        fun getDefaultTheme(context: Context): Theme {
            // Dark mode maps to the black theme, not the dark one. Light mode maps to white. Sepia
            // and dark are therefore only reached by explicit choice or by identifier lookup.
            return if (isDarkModeEnabled(context)) {
                black(context.resources)
            } else {
                white(context.resources)
            }
        }

        @JvmStatic
        fun white(resources: Resources): Theme {
            // The literal "white" is the only key getThemeWithIdentifier matches, so renaming it
            // changes which identifiers resolve. A null theme argument resolves each colour
            // without applying any Resources.Theme attributes.
            return Theme(
                "white",
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeWhiteText, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeWhitePage, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeWhiteInactive, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeWhiteAuxiliaryViewBackground, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeWhiteButtonBorder, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeWhiteSelectedButtonBorder, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeWhiteControlTint, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeWhiteTocEntryTitle, null),
            )
        }

        @JvmStatic
        fun sepia(resources: Resources): Theme {
            return Theme(
                "sepia",
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeSepiaText, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeSepiaPage, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeSepiaInactive, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeSepiaAuxiliaryViewBackground, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeSepiaButtonBorder, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeSepiaSelectedButtonBorder, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeSepiaControlTint, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeSepiaTocEntryTitle, null),
            )
        }

        @JvmStatic
        fun dark(resources: Resources): Theme {
            return Theme(
                "dark",
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeDarkText, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeDarkPage, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeDarkInactive, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeDarkAuxiliaryViewBackground, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeDarkButtonBorder, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeDarkSelectedButtonBorder, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeDarkControlTint, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeDarkTocEntryTitle, null),
            )
        }

        @JvmStatic
        fun black(resources: Resources): Theme {
            return Theme(
                "black",
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeBlackText, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeBlackPage, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeBlackInactive, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeBlackAuxiliaryViewBackground, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeBlackButtonBorder, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeBlackSelectedButtonBorder, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeBlackControlTint, null),
                ResourcesCompat.getColor(resources, R.color.booksReaderThemeBlackTocEntryTitle, null),
            )
        }
    }
}
