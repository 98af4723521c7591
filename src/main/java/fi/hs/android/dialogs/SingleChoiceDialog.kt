/*
 * Builds and immediately shows a single-choice list dialog with checkedIndex preselected. Tapping
 * an item passes its position to the callback, then dismisses the dialog.
 */
package fi.hs.android.dialogs

import android.app.Dialog
import android.content.Context
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.snapDismiss
import fi.hs.android.common.ui.dialog.snapShow

fun createSingleChoiceDialog(
    context: Context,
    title: String,
    items: List<String>,
    checkedIndex: Int,
    callback: (index: Int) -> Unit,
) : Dialog {
    val dialog = context.alertDialogBuilder {
        setTitle(title)
        setSingleChoiceItems(
            items.toTypedArray(),
            checkedIndex
        ) { di, i ->
            callback(i)
            // Dismissal comes after the callback, so the callback runs while the dialog is still
            // open.
            di.snapDismiss()
        }
    }
    // Shown before returning, so the caller receives a dialog that is already visible.
    dialog.snapShow()
    return dialog
}
