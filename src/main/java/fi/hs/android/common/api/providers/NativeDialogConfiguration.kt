/*
 * Native dialog setup: string resource ids, buttons and a View dismiss handler.
 */
package fi.hs.android.common.api.providers

import android.view.View
import androidx.annotation.StringRes

data class NativeDialogConfiguration(
    @StringRes private val headerTextRes: Int,
    @StringRes private val descriptionTextRes: Int?,
    val buttons: List<DialogButton>,
    val onDismiss: (View) -> Unit,
) : DialogConfiguration() {

    /**
     * Each text is a function of Context; descriptionText returns null when its resource id is
     * null.
     */
    val headerText by resReader(headerTextRes)
    val descriptionText by optResReader(descriptionTextRes)
}
