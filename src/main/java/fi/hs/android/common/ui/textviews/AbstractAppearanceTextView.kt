/*
 * Base text view that reads styled attributes in two passes: first the shared text-size and
 * selectable flags, then the subclass's own styleable array through obtainStyledAttributes.
 * Subclasses append their content in onUpdateSpannableText, and update replaces the whole text
 * with a freshly built builder. The property helpers back a public property with a private field
 * and rerun update on every write, so each change rebuilds the displayed text.
 */
package fi.hs.android.common.ui.textviews

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import fi.hs.android.common.R
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

abstract class AbstractAppearanceTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    customStyleRes: IntArray
) : CustomSpanTextView(context, attrs, defStyleAttr) {

    val _useAppTextSizeFactor: Boolean
    private val _textIsSelectable: Boolean

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AbstractAppearanceTextView, 0, 0).run {
            _useAppTextSizeFactor = getBoolean(R.styleable.AbstractAppearanceTextView_useAppTextSizeFactor, false)
            _textIsSelectable = getBoolean(R.styleable.AbstractAppearanceTextView_android_textIsSelectable, false)
            recycle()
        }
        // The styleable array is passed in by the subclass, and the subclass's
        // obtainStyledAttributes extension reads its own indices from it.
        context.obtainStyledAttributes(attrs, customStyleRes, 0, 0).run {
            obtainStyledAttributes()
            recycle()
        }
    }

    protected abstract fun TypedArray.obtainStyledAttributes()

    protected open fun SpannableStringBuilder.onUpdateSpannableText() {}

    protected open fun update() {
        val builder = SpannableStringBuilder()
        builder.onUpdateSpannableText()
        text = builder
    }

    /**
     * Reads go straight to the backing field. Every write, even of an unchanged value, calls
     * update after storing the value.
     */
    protected fun <R, T> delegateProperty(delegateProperty: KMutableProperty0<T>, update: () -> Unit): ReadWriteProperty<R, T> =
        object : ReadWriteProperty<R, T> {
            override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
                delegateProperty.set(value)
                update()
            }

            override fun getValue(thisRef: R, property: KProperty<*>): T = delegateProperty.get()
        }

    protected fun <R, T> property(delegateProperty: KMutableProperty0<T>): ReadWriteProperty<R, T> =
        this.delegateProperty(delegateProperty) { update() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When the text is selectable, it is measured once as non-selectable and then again after
        // selectability is restored. The saved movement method is put back before the second pass
        // because toggling selectability can replace it.
        if (_textIsSelectable) {
            val movementMethod = movementMethod
            setTextIsSelectable(false)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setTextIsSelectable(true)
            this.movementMethod = movementMethod
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
