/*
 * Array adapter for the area spinner. It disables the entry selected when the adapter was built
 * and gives every drop-down row the brand colour.
 */
package fi.hs.android.localnews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.fenravo.android.colorFromAttr

internal class LocalNewsSpinnerArrayAdapter(
    context: Context,
    private val selected: Int,
    availableAreas: Array<String>,
) : ArrayAdapter<String>(context, R.layout.localnews_spinner_item, availableAreas) {

    /**
     * Position 0, the prompt, is always enabled. With selected = 3, only position 3 is disabled,
     * and with selected = 0 nothing is.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != selected || position == 0
    }

    /**
     * The cast requires the localnews_spinner_item layout to inflate an AppCompatTextView.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).apply {
            (this as AppCompatTextView).setTextColor(context.colorFromAttr(R.attr.snap_color_brand_4))
        }
    }
}
