/*
 * An editable text view for one puzzle box that wraps its input connection, so key events sent
 * through it reach the listener. Tab asks to switch orientation and Delete asks to go back. Each
 * event then still passes to the wrapped connection, so default handling also runs.
 */
package fi.selbenix.maggio.reader.crosswords

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

@SuppressLint("ViewConstructor")
class PuzzleBoxTextView(
    context: Context,
    private val listener: PuzzleBoxTextViewListener
) : AppCompatEditText(context) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): android.view.inputmethod.InputConnection {
        val connection = super.onCreateInputConnection(outAttrs)!!
        return InputConnection(connection, true)
    }

    inner class InputConnection(
        target: android.view.inputmethod.InputConnection,
        mutable: Boolean
    ) : InputConnectionWrapper(target, mutable) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only key-down is acted on, so one key press calls the listener once rather than for
            // both down and up.
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_TAB -> listener.switchOrientation()
                    KeyEvent.KEYCODE_DEL -> listener.goBack()
                }
            }
            return super.sendKeyEvent(event)
        }
    }

    interface PuzzleBoxTextViewListener {

        fun goBack()

        fun switchOrientation()
    }
}
