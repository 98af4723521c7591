/*
 * Computes pixel sizes of screen chrome from a context: the status bar height from the platform's
 * named dimension, the theme's action bar size, their sum as a top bar offset, and a dp-to-pixel
 * conversion. Each result comes from the given context's resources or theme, so it follows that
 * context's density and theme.
 */
package fi.hs.android.common

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object ScreenUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        val resourceId = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, so the height then stays 0.
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        val styledAttributes = context.theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.actionBarSize)
        )
        // A theme without actionBarSize gives the default 0; the attribute array must be recycled
        // once it has been read.
        val result = styledAttributes.getDimension(0, 0f).toInt()
        styledAttributes.recycle()
        return result
    }

    @JvmStatic
    fun topBarHeight(context: Context): Int {
        return getActionBarHeight(context) + getStatusBarHeight(context)
    }

    fun dpToPx(dp: Float, context: Context?): Float {
        // A null context falls back to the system display metrics; for example, 10dp at density
        // 2.0 gives 20px.
        val displayMetrics = context?.resources?.displayMetrics
            ?: Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            displayMetrics
        )
    }

}
