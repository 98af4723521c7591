/*
 * A dialog button: string resource, default flag and click handler.
 */
package fi.hs.android.common.api.providers

import android.content.Context
import android.view.View

data class DialogButton(
    val textRes: Int,
    val isDefault: Boolean,
    val onClick: (View) -> Unit
) {
    /**
     * Text is resolved per Context through the resReader delegate.
     */
    val text: (Context) -> String by resReader(textRes)
}
