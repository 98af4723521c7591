/*
 * Returns new insets with the top system window inset zeroed and the other sides kept.
 */
package fi.hs.android.article.ui

import android.view.WindowInsets

fun WindowInsets.removeTopSystemWindowInset(): WindowInsets =
    replaceSystemWindowInsets(
        systemWindowInsetLeft,
        0,
        systemWindowInsetRight,
        systemWindowInsetBottom
    )
