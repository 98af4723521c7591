/*
 * Reads optional attributes from a TypedArray and returns null when an attribute has no value, so
 * callers can tell unset from default. Also appends text to a SpannableStringBuilder wrapped in an
 * ExtendedTextAppearanceSpan.
 */
@file:JvmName("ExtendedTextAppearanceSpanKt")

package fi.hs.android.common.ui.spans

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.use
import com.fenravo.android.extensions.getFontCompat
import com.fenravo.android.extensions.toUpperCaseAppLocale
import fi.hs.android.common.R

private fun TypedArray.optValue(index: Int): TypedValue? =
    opt(index)?.let {
        val out = TypedValue()
        it.getValue(index, out)
        out
    }

/**
 * Returns this array only when the index has a value, so each reader chains its getter after ?.
 */
private fun TypedArray.opt(index: Int): TypedArray? = if (!hasValue(index)) null else this

internal fun TypedArray.optFloat(index: Int): Float? = opt(index)?.getFloat(index, 1f)

internal fun TypedArray.optColor(
    context: Context,
    index: Int,
): ColorStateList? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        opt(index)?.getColorStateList(index)
    } else {
        optV21(context, index)
    }

@SuppressLint("RestrictedApi")
private fun TypedArray.optV21(
    context: Context,
    index: Int,
): ColorStateList? {
    var color: ColorStateList? = null
    // A string value means the attribute points at a color resource file, which is inflated
    // against the context's theme; anything else falls back to getColorStateList.
    optValue(index)?.takeIf { it.type == TypedValue.TYPE_STRING }?.let {
        color = ColorStateListInflaterCompat.inflate(resources, it.resourceId, context.theme)
    }
    return color ?: opt(index)?.getColorStateList(index)
}

internal fun TypedArray.optBoolean(index: Int): Boolean? = opt(index)?.getBoolean(index, false)

internal fun TypedArray.optDimension(index: Int): Float? = opt(index)?.getDimension(index, 0f)

internal fun TypedArray.optInt(index: Int): Int? = opt(index)?.getInt(index, Typeface.NORMAL)

/**
 * Null when the attribute is unset or getFontCompat yields no font.
 */
fun TypedArray.optTypeface(
    context: Context,
    index: Int,
    style: Int,
): Typeface? =
    opt(index)?.let { context.getFontCompat(it.getResourceId(index, 0)) }?.let {
        Typeface.create(it, style)
    }

fun SpannableStringBuilder.append(
    context: Context,
    text: String,
    style: Int,
    useAppTextSizeFactor: Boolean,
    flags: Int,
): SpannableStringBuilder = append(context, text, style, useAppTextSizeFactor, view = null, flags)

/**
 * Uppercases with the app's locale when the style sets textAllCaps, since the span never changes
 * case, then appends the text with the span.
 */
fun SpannableStringBuilder.append(
    context: Context,
    text: String,
    style: Int,
    useAppTextSizeFactor: Boolean,
    view: View?,
    flags: Int,
): SpannableStringBuilder =
    append(
        if (context.allCaps(style)) text.toUpperCaseAppLocale(context) else text,
        ExtendedTextAppearanceSpan(context, style, useAppTextSizeFactor, view),
        flags,
    )

/**
 * Reads the style's textAllCaps on its own, recycling the array through use; an unset attribute
 * counts as false.
 */
private fun Context.allCaps(style: Int): Boolean =
    obtainStyledAttributes(style, R.styleable.CommonTextAppearance).use { a ->
        a.optBoolean(R.styleable.CommonTextAppearance_android_textAllCaps) ?: false
    }
