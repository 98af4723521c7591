/*
 * Flows a text through two TextViews, with the top one running beside an obstacle view and the
 * rest continuing below it. content holds the full text, and onMeasure splits it on every measure
 * pass. The layout must contain views with the ids topText, bottomText and obstacleView.
 */
package fi.hs.android.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.fenravo.android.extensions.view

import fi.hs.android.common.R

/**
 * Composite [android.widget.FrameLayout] that handles text-wrapping
 * around image/video when the content is measured.
 */
class FlowTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val topTextView: TextView by view(R.id.topText)
    private val bottomTextView: TextView by view(R.id.bottomText)
    private val obstacleView: View by view(R.id.obstacleView)
    var content: CharSequence? = null

    /**
     * Both halves are made selectable, with link handling, here because the child views exist only
     * after inflation.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()

        topTextView.setTextIsSelectable(true)
        topTextView.movementMethod = LinkSelectionMovementMethod

        bottomTextView.setTextIsSelectable(true)
        bottomTextView.movementMethod = LinkSelectionMovementMethod
    }

    /**
     * Force compute [TextView] layouts to be able to calculate where
     * to break the text depending on the height of the obstacle view.
     */
    @Suppress("DEPRECATION")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        content?.let {
            topTextView.text = it

            // This first pass measures the top view with all the text, so its layout reflects the
            // real width before the line for the cut is looked up.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            val lineForVertical = topTextView.layout.getLineForVertical(obstacleView.measuredHeight)
            val lineEnd = topTextView.layout.getLineEnd(lineForVertical)

            topTextView.text = it.subSequence(0, lineEnd)
            bottomTextView.text = it.subSequence(lineEnd, it.length)
        }

        // Measures again with the split text; when content is null only this pass runs, and both
        // views keep their earlier text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
