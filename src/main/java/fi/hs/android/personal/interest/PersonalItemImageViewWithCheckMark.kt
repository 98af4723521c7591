/*
 * Adds a text label to a check-mark image layout. It hooks into the superclass's update so the
 * label's selected state follows the check state.
 */
package fi.hs.android.personal.interest

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.fenravo.snap.checkedimageview.ImageViewWithCheckMarkLinearLayout

import fi.hs.android.personal.R

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * ImageViewWithCheckMark with a label
 */
class PersonalItemImageViewWithCheckMark @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageViewWithCheckMarkLinearLayout(context, attrs, defStyleAttr) {

    lateinit var label: TextView

    var text: String by TextDelegate()

    override fun onFinishInflate() {
        // The label is assigned before super.onFinishInflate. This way, any superclass code run
        // there that reaches the overridden update finds it set.
        label = findViewById(R.id.personalCheckedItemViewLabel)

        super.onFinishInflate()

        // Set after super returns, so it replaces any value the superclass assigned during
        // inflation.
        showColor = true
    }

    override fun update() {
        super.update()

        updateLabel()
    }

    fun updateLabel() {
        // Example: with showColor true and isChecked false, the label is not selected. With
        // showColor false, it is always selected.
        label.isSelected = !showColor || isChecked
    }

    class TextDelegate : ReadWriteProperty<PersonalItemImageViewWithCheckMark, String> {
        override fun getValue(thisRef: PersonalItemImageViewWithCheckMark, property: KProperty<*>) =
            thisRef.label.text.toString()

        override fun setValue(
            thisRef: PersonalItemImageViewWithCheckMark,
            property: KProperty<*>,
            value: String
        ) {
            thisRef.label.text = value
        }
    }
}
