/*
 * Sets or clears an image view's tint from a color int or a color resource; a null argument
 * removes the tint.
 */
package fi.selbenix.common.extensions

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun ImageView.setTintColorFromInt(@ColorInt color: Int?) {
    imageTintList = if (color != null) {
        ColorStateList.valueOf(color)
    } else {
        null
    }
}

fun ImageView.setTintColorFromResource(@ColorRes id: Int?) {
    imageTintList = if (id != null) {
        // The resource id is resolved to a color through the view's own context.
        ColorStateList.valueOf(ContextCompat.getColor(context, id))
    } else {
        null
    }
}
