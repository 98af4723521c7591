/*
 * Anything that carries an optional section theme, as a string.
 */
package fi.hs.android.common.api.model

interface SectionThemeHolder {
    val sectionTheme: String?
}
