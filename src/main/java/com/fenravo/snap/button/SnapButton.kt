/*
 * Text view button that exposes a checked flag and other custom drawable-state flags, and can size
 * its compound icons from XML attributes. The constructor reads the attributes once, applies icon
 * bounds, then may swap in a single start or end icon. Toggling or setting the checked flag
 * rebuilds the drawable state through onCreateDrawableState. When measuring, an optional list of
 * candidate strings is measured one by one and the view is sized for the widest, and the shown
 * text is put back afterwards.
 */
package com.fenravo.snap.button

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView

import fi.hs.android.common.ui.CustomStateView

/**
 * TextView that supports checkable state
 */
open class SnapButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle), Checkable, CustomStateView {
    override var stateChecked = false
    override var stateNegative = false
    override var stateSectionThemeBusiness = false
    override var stateSectionThemeFeature = false
    override var stateSectionThemeLifestyle = false
    override var stateSectionThemeLocal = false
    override var stateSectionThemeNews = false
    override var stateHighlight = false

    /**
     * Icon size in pixels taken from attributes; zero when the attributes are absent.
     */
    var drawableWidth = 0
    var drawableHeight = 0
    var drawableAlignEnd: Boolean
    var drawableCenter: Drawable?
    var drawable: Drawable?

    /**
     * Optional list of candidates of text value that have widest intrinsic width to predetermine
     * the size of this TextView just by looking at this measure.
     *
     * This can be specified in [R.attr.maxWidthOf].
     */
    private var _maxWidthOf: Array<String>? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnapButton, defStyle, 0)
        stateChecked = typedArray.getBoolean(R.styleable.SnapButton_android_state_checked, false)
        stateNegative = typedArray.getBoolean(R.styleable.SnapButton_state_negative, false)
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.SnapButton_drawableWidth, 0)
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.SnapButton_drawableHeight, 0)
        drawableCenter = typedArray.getDrawable(R.styleable.SnapButton_drawableCenter)
        drawable = typedArray.getDrawable(R.styleable.SnapButton_drawable)
        drawableAlignEnd = typedArray.getBoolean(R.styleable.SnapButton_drawableAlignEnd, false)
        // A centred icon takes the start slot alone and replaces any compound drawables from the
        // style. Otherwise the existing drawables are resized and set again so the TextView uses
        // their new bounds.
        if (drawableCenter != null) {
            setIconOnlyBounds(drawableCenter!!)
            setCompoundDrawablesRelative(drawableCenter, null, null, null)
        } else {
            setBounds(*compoundDrawablesRelative)
            setCompoundDrawablesRelative(
                compoundDrawablesRelative[0],
                compoundDrawablesRelative[1],
                compoundDrawablesRelative[2],
                compoundDrawablesRelative[3]
            )
        }
        if (drawable != null) {
            // This call sets all four slots, so a drawable given here clears the centred icon or
            // any resized drawables set above.
            if (drawableAlignEnd) setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            else setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
        // A resource id of 0 means the attribute is absent and leaves the list null; null entries
        // of the referenced array are dropped.
        _maxWidthOf = typedArray.getResourceId(R.styleable.SnapButton_maxWidthOf, 0).takeIf { it != 0 }?.let { resourceId ->
            context.resources.obtainTypedArray(resourceId).let { sa ->
                (0 until sa.length()).mapNotNull { sa.getString(it) }.toTypedArray().also { sa.recycle() }
            }
        }
        typedArray.recycle()
    }

    /**
     * Reserves room for the custom state values and merges them into the array the superclass
     * builds.
     */
    override fun onCreateDrawableState(extraSpace: Int) = super.onCreateDrawableState(extraSpace + customStateExtraSpace)
        .also { mergeDrawableStates(it, customStateArray) }

    private fun setBounds(vararg drawables: Drawable?) = drawables.filterNotNull()
        .forEach {
            // Keeps the top-left corner and applies the attribute size, e.g. bounds starting at
            // (4, 2) with a 24 by 16 size become (4, 2, 28, 18).
            it.bounds = Rect(it.bounds.left, it.bounds.top, it.bounds.left + drawableWidth, it.bounds.top + drawableHeight)
        }

    private fun setIconOnlyBounds(vararg drawables: Drawable?) = drawables.filterNotNull()
        .forEach {
            // Centres the icon horizontally on its left edge: with left 0 and width 24 the bounds
            // run from -12 to 12.
            it.setBounds(
                Rect(
                    it.bounds.left - drawableWidth / 2,
                    it.bounds.top,
                    it.bounds.left + drawableWidth / 2,
                    it.bounds.top + drawableHeight
                )
            )
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val original = text
        val measured = _maxWidthOf?.let { candidates ->
            if (candidates.isEmpty()) return@let null
            val first = candidates.first()
            if (candidates.lastIndex != 0) {
                var widest = first
                setText(widest)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                var widestWidth = measuredWidth
                // Each candidate is laid out and measured; the strict comparison keeps the earlier
                // text on ties, so widths 40, 60, 60 pick the second.
                for (i in 1..candidates.lastIndex) {
                    val next = candidates[i]
                    setText(next)
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    val nextWidth = measuredWidth
                    if (widestWidth < nextWidth) {
                        widestWidth = nextWidth
                        widest = next
                    }
                }
                widest
            } else first
        }?.also {
            // Measures once more with the winner so the final measured size matches it, then
            // restores the caller's text.
            setText(it)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setText(original)
        }
        if (measured == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun toggle() {
        stateChecked = !stateChecked
        refreshDrawableState()
    }

    override fun setChecked(checked: Boolean) {
        stateChecked = checked
        refreshDrawableState()
    }

    override fun isChecked() = stateChecked
}
