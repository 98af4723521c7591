/*
 * Keeps an edit text down to the last character typed and passes the resulting text to a callback.
 * The field is held through a weak reference so the watcher does not keep the view alive.
 */
package fi.selbenix.maggio.reader.crosswords

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import java.lang.ref.WeakReference

class PuzzleViewTextWatcher(
    edit: AppCompatEditText,
    private val textChangedCallback: (text: String) -> Unit
) : TextWatcher {

    private val editText: WeakReference<AppCompatEditText> = WeakReference(edit)

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Changes made while the field is unfocused are ignored; a cleared reference gives null,
        // which does not return here.
        if (editText.get()?.hasFocus() == false) return

        s ?: return

        // Keep only the last typed character
        if (s.length >= 2) {
            // The watcher is detached while setText runs so the replacement does not re-enter
            // onTextChanged; for example "AB" becomes "B" with the cursor after it.
            editText.get()?.removeTextChangedListener(this)
            editText.get()?.let {
                val text = s.toString().substring(s.length - 1, s.length)
                it.setText(text)
            }
            editText.get()?.setSelection(1)
            editText.get()?.addTextChangedListener(this)
        }

        textChangedCallback(editText.get()?.text.toString())
    }
}
