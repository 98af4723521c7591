@file:JvmName("FrontTopCenterWidgetDataKt")

package fi.hs.android.fronttopcenterwidget

import androidx.databinding.ObservableBoolean

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.primitive

/**
 * Returns an [ObservableBoolean] representing if this [type] is the one specified by [this].
 */
fun Observable<out FrontTopCenterWidgetData.Type>.primitiveFor(type: FrontTopCenterWidgetData.Type): ObservableBoolean {
    // True exactly while the current value equals type, and it updates when this observable
    // changes.
    return this.map { it == type }.primitive()
}
