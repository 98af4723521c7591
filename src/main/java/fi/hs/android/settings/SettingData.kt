/*
 * Describes a settings row for data binding: text resource ids, an observable description id, a
 * Context-rendered value, visibility, enablement and click handler.
 */
package fi.hs.android.settings

import android.content.Context
import android.view.View

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import info.ljungqvist.yaol.Observable

internal data class SettingData(
    @StringRes val label: Int,
    val description: ObservableField<Int?>,
    @StringRes val extraText: Int?,
    @StringRes val extraHref: Int?,
    val value: ObservableField<(Context.() -> String)?>,
    val visible: ObservableBoolean,
    val enabled: Observable<Boolean>,
    val onClick: (View) -> Unit
)
