/*
 * Each function passes its receiver as the first argument to the two-argument function of the same
 * name, so a theme or a component can be applied to an inflater in call-chain style.
 */
package fi.hs.android.recyclerviewsegment

import androidx.annotation.StyleRes
import android.view.LayoutInflater
import android.view.ViewGroup

// Receiver forms of the functions in BindingExtensions.kt.

@JvmName("bindingInflaterWithThemeReceiver")
internal fun <B> RecyclerViewDataBindingInflater<B>.bindingInflaterWithTheme(@StyleRes themeRes: Int?): RecyclerViewDataBindingInflater<B> =
    bindingInflaterWithTheme(this, themeRes)

/**
 * Fixing the component drops the fourth parameter, leaving a three-argument inflater.
 */
@JvmName("bindingInflaterWithComponentReceiver")
internal fun <B, DBC> ((LayoutInflater, ViewGroup?, Boolean, DBC) -> B).bindingInflaterWithComponent(component: DBC): (LayoutInflater, ViewGroup?, Boolean) -> B =
    bindingInflaterWithComponent(this, component)
