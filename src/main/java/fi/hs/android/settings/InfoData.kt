/*
 * Describes a read-only settings row: string resource ids for its texts, plus an observable value
 * and visibility for data binding.
 */
package fi.hs.android.settings

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

internal data class InfoData(
    @StringRes val label: Int,
    @StringRes val description: Int?,
    @StringRes val extraText: Int?,
    @StringRes val extraHref: Int?,
    val value: ObservableField<String?>,
    val visible: ObservableBoolean
)
