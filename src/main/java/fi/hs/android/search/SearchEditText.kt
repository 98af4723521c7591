/*
 * Edit text that strips underline spans after every edit and reports press-downs on its left or
 * right compound drawable to a listener as index 0 or 2. Such a press is marked as cancelled and
 * returned as unhandled without reaching the normal edit-text handling. All other touches go to
 * the superclass.
 */
package fi.hs.android.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class SearchEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    private var clickListener: ((index: Int) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    editable.getSpans(0, editable.length, UnderlineSpan::class.java).forEach {
                        editable.removeSpan(it)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nop
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nop
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawables = compoundDrawables

        val drawablePadding = compoundDrawablePadding
        val x = event.x.toInt()
        val listener = clickListener
        // Checked only for press-down and only when a listener is set; otherwise the event falls
        // through unchanged.
        if (listener != null && event.action == MotionEvent.ACTION_DOWN) {
            val leftDrawable = drawables[LEFT]
            // The left hit area runs from the view's left edge to the drawable's right bound plus
            // padding, e.g. bounds right 48 and padding 8 catch x up to 56.
            if (leftDrawable != null && x <= leftDrawable.bounds.right + drawablePadding) {
                listener.invoke(LEFT)
                // Marked as cancel and kept from super, so the edit text's own handling does not
                // act on this press.
                event.action = MotionEvent.ACTION_CANCEL
                return false
            }
            val rightDrawable = drawables[RIGHT]
            // right - left is the view width, so in a 400 px view with a 48 px drawable and 8 px
            // padding, x from 344 on counts as a right-drawable press.
            if (rightDrawable != null && x >= right - left - rightDrawable.bounds.width() - drawablePadding) {
                listener.invoke(RIGHT)
                event.action = MotionEvent.ACTION_CANCEL
                return false
            }
        }

        return super.onTouchEvent(event)
    }

    fun setDrawableClickListener(listener: (index: Int) -> Unit) {
        clickListener = listener
    }

    companion object {
        // Indices into compoundDrawables
        private const val LEFT = 0
        private const val RIGHT = 2
    }
}
