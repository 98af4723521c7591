/*
 * Holds the resource ids, observable checked and visibility flags, and click handler that describe
 * one settings switch row.
 */
package fi.hs.android.settings

import android.view.View
import androidx.databinding.ObservableBoolean
import com.fenravo.android.StringDelegate

data class SwitchData(
    val label: Int,
    val description: Int?,
    val extraText: Int?,
    val extraHref: StringDelegate,
    val value: ObservableBoolean,
    val visible: ObservableBoolean,
    val onClick: (switchItem: View) -> Unit
)
