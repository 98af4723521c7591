/*
 * Makes a group of radio buttons act as a segmented control by showing the selected segment in one
 * font and all the others in another. Each click re-applies the fonts and reports the clicked
 * button, and construction checks the initial button and styles it the same way.
 */
package fi.selbenix.booklibraryui.controllers

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import fi.selbenix.booklibraryui.R

class SegmentedControlController(context: Context, private val segments: List<RadioButton>, initialCheckedRadioButton: RadioButton, onButtonChecked: (button: RadioButton) -> Unit) {

    /**
     * Each font is loaded once; a loading exception leaves it null instead of failing
     * construction.
     */
    private val checkedFont: Typeface? =
        try {
            ResourcesCompat.getFont(context, R.font.booklibraryui_segmented_control_checked)
        } catch (exception: Exception) {
            null
        }
    private val uncheckedFont: Typeface? =
        try {
            ResourcesCompat.getFont(context, R.font.booklibraryui_segmented_control_unchecked)
        } catch (exception: Exception) {
            null
        }

    init {
        segments.forEach { segment ->
            segment.setOnClickListener { view ->
                setFonts(view)
                onButtonChecked(view as RadioButton)
            }
        }

        // use the forced initialCheckedRadioButton:
        initialCheckedRadioButton.isChecked = true
        // Setting isChecked in code does not fire the click listeners, so the fonts are applied
        // here explicitly.
        setFonts(initialCheckedRadioButton)
    }

    private fun setFonts(selectedButton: View) {
        // Local copies allow the nullable properties to be smart-cast in the check below.
        val checkedFont = checkedFont
        val uncheckedFont = uncheckedFont
        // If either font failed to load, no typeface is changed and the buttons keep their default
        // look.
        if (checkedFont != null && uncheckedFont != null && selectedButton is RadioButton) {
            segments.forEach {
                if (it == selectedButton) {
                    it.typeface = checkedFont
                } else {
                    it.typeface = uncheckedFont
                }
            }
        }
    }
}
