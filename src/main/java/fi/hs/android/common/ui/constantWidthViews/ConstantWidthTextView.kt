/*
 * Fixes a text view's width to the widest text it could show, so the width stays the same as the
 * text changes. Subclasses give that text width in maxWidth(), and format is read from the XML
 * attribute in init or can be set later.
 */
package fi.hs.android.common.ui.constantWidthViews

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import androidx.appcompat.widget.AppCompatTextView
import com.fenravo.android.MeasureSpecBuilder
import com.fenravo.android.toMeasureSpec
import fi.hs.android.common.R

abstract class ConstantWidthTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    var format : String? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ConstantWidthTextView,
            defStyleAttr,
            0
        )

        typedArray.getString(R.styleable.ConstantWidthTextView_format)?.let { format = it }
        typedArray.recycle()
    }

    abstract fun maxWidth() : Int

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // For example, maxWidth 100 with padding 8 and 8 gives 116; AT_MOST 90 yields 90,
        // UNSPECIFIED yields 116, and EXACTLY uses the parent's size.
        val minimumSize = maxWidth() + paddingLeft + paddingRight
        val finalSize = when (widthMeasureSpec.toMeasureSpec().mode) {
            MeasureSpec.EXACTLY -> widthMeasureSpec.toMeasureSpec().size
            MeasureSpec.AT_MOST -> minimumSize.coerceAtMost(widthMeasureSpec.toMeasureSpec().size)
            MeasureSpec.UNSPECIFIED -> minimumSize
            else -> throw IllegalArgumentException("Invalid measure spec")
        }

        // Measuring again with an exact width makes the height follow the text laid out at
        // finalSize.
        super.onMeasure(MeasureSpecBuilder.exactly(finalSize), heightMeasureSpec)
    }


}
