/*
 * A parcelable pair of colour ints for the dark and light themes, with shared defaults and a
 * constructor that uses one colour for both.
 */
package fi.selbenix.common.appconfig

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import fi.selbenix.common.utils.isDarkModeEnabled
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorGroup(val dark: Int, val light: Int): Parcelable {

    constructor(color: Int): this(color, color)

    companion object {
        val defaultForeground = ColorGroup(Color.WHITE, Color.BLACK)
        val defaultBackground = ColorGroup(Color.BLACK, Color.WHITE)

        val transparent = ColorGroup(0)
    }
    /**
     * Without a Context, or when dark mode is off, the light colour is returned.
     */
    fun colorForCurrentTheme(context: Context?) = context?.let {
        if (isDarkModeEnabled(context)) dark else light
    } ?: light
}
