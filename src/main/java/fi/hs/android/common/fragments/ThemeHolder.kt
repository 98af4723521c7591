package fi.hs.android.common.fragments

import info.ljungqvist.yaol.Observable

/**
 * A fragment whose content has a theme (a style resource) that its activity follows, e.g. in the
 * status bar colour; null for the default theme.
 */
interface ThemeHolder {
    val themeObservable: Observable<Int?>
}
