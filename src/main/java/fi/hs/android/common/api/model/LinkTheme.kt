/*
 * Maps a theme string to a link size, or null when unrecognized.
 */
package fi.hs.android.common.api.model

enum class LinkTheme(val theme: String) {
    XS("xs"),
    S("s"),
    M("m");

    companion object {
        fun getTheme(theme: String): LinkTheme? = values().firstOrNull { it.theme == theme }
    }
}
