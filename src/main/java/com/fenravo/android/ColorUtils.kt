package com.fenravo.android

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour the context's theme gives [attr]: a colour resource it points at, or the colour
 * value itself.
 */
@ColorInt
fun Context.colorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) getColorCompat(typedValue.resourceId) else typedValue.data
}

@JvmName("colorFromAttrOf")
@ColorInt
fun colorFromAttr(context: Context, @AttrRes attr: Int): Int = context.colorFromAttr(attr)

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** A colour given either as a theme attribute or as a colour resource, resolved in a context. */
sealed class ColorAttrOrRes {
    @ColorInt
    abstract fun get(context: Context): Int

    class Attr(@AttrRes val attr: Int) : ColorAttrOrRes() {
        override fun get(context: Context): Int = context.colorFromAttr(attr)
    }

    class Res(@ColorRes val res: Int) : ColorAttrOrRes() {
        override fun get(context: Context): Int = context.getColorCompat(res)
    }
}

typealias ColorAttrWrapper = ColorAttrOrRes

fun Int.attrToColorAttrOrRes(): ColorAttrOrRes = ColorAttrOrRes.Attr(this)

@JvmName("attrToColorAttrOrResOf")
fun attrToColorAttrOrRes(@AttrRes attr: Int): ColorAttrOrRes = ColorAttrOrRes.Attr(attr)

fun Int.colorResToColorAttrOrRes(): ColorAttrOrRes = ColorAttrOrRes.Res(this)

@JvmName("colorResToColorAttrOrResOf")
fun colorResToColorAttrOrRes(@ColorRes res: Int): ColorAttrOrRes = ColorAttrOrRes.Res(res)

/** True for colours light enough to need dark content on them (luminance above one half). */
val Int.isColorLight: Boolean
    get() = (0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this)) / 255 > 0.5
