/*
 * Shows a non-cancelable dialog with the spinner layout until dismiss is called, so back presses
 * and outside taps don't close it.
 */
package fi.selbenix.booklibraryui

import android.app.Dialog
import android.content.Context

class ModalSpinner(context: Context) {
    private val dialog = Dialog(context).apply {
        setContentView(R.layout.booklibraryui_spinner_dialog)
        setCancelable(false)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
