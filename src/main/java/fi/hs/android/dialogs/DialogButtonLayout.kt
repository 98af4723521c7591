package fi.hs.android.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.fenravo.android.MeasureSpecBuilder
import com.fenravo.android.extensions.children
import com.fenravo.android.extensions.splitToEvenParts
import com.fenravo.android.pass
import com.fenravo.android.toMeasureSpec

/**
 * Lays out its children in a single row. A single child is centered; with several children the
 * first one starts at the left edge and the free space is split evenly between them. Children
 * that don't fit are shrunk to even widths.
 */
internal class DialogButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private val minimumSpacing = context.resources.getDimensionPixelSize(R.dimen.dialogs_minimum_button_spacing)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are positioned on every layout pass.
        run {
            children.takeIf(List<*>::isNotEmpty)
                ?.run {
                    // Uses the widths from the last measure pass, spread over the width inside the
                    // padding.
                    map(View::getMeasuredWidth).childrenLayouts(r - l - paddingStart - paddingEnd)
                }
                ?.forEachIndexed { index, layout ->
                    getChildAt(index).layout(
                        layout.start + paddingStart,
                        paddingTop,
                        layout.end + paddingStart,
                        paddingTop + getChildAt(index).measuredHeight,
                    )
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children must be measured first, because the height below is derived from the tallest
        // child.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The width is the spec size whatever the mode.
        setMeasuredDimension(
            widthMeasureSpec.toMeasureSpec().size,
            maxChildHeight + paddingTop + paddingBottom,
        )
    }

    override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec)
        // An unspecified width leaves nothing to share between the children
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            pass
        } else {
            children.takeIf(List<*>::isNotEmpty)
                ?.run { map(View::getMeasuredWidth).measureChildren(availableWidth(widthMeasureSpec), minimumSpacing) }
                ?.forEachIndexed { index, width ->
                    getChildAt(index).apply {
                        // Caps each child at its share while keeping the parent's height spec.
                        measure(MeasureSpecBuilder.atMost(width), heightMeasureSpec)
                    }
                }
        }
    }

    fun availableWidth(widthMeasureSpec: Int): Int =
        widthMeasureSpec.toMeasureSpec().size - paddingStart - paddingEnd

    private val maxChildHeight: Int
        get() = children.maxByOrNull(View::getMeasuredHeight)
            ?.measuredHeight ?: 0
}

/**
 * Widths are kept if they fit with the minimum spacing between them. Otherwise they are replaced
 * by even shares. For example, [100, 150] with spacing 10 in 200 gives 250 + 10 > 200, so 190 is
 * split into [95, 95].
 */
fun List<Int>.measureChildren(availableWidth: Int, minimumSpacing: Int): List<Int> {
    // Callers pass only non-empty lists, so size - 1 is never negative.
    val totalMinimumSpacing = minimumSpacing * (size - 1)
    return if (this.sum() + totalMinimumSpacing > availableWidth) {
        (availableWidth - totalMinimumSpacing).splitToEvenParts(size)
    } else {
        this
    }
}

/**
 * Example: widths [40, 60] in 200 give spacings [0, 100] and layouts (0, 40), (140, 200). A single
 * child [50] in 200 gives (75, 125).
 */
fun List<Int>.childrenLayouts(width: Int): List<ChildLayout> =
    spacings(width)
        .foldIndexed(emptyList<ChildLayout>()) { index, layouts, spacing ->
            val start = (layouts.lastOrNull()?.end ?: 0) + spacing
            layouts + ChildLayout(start = start, end = start + this[index])
        }

/** Space before each child: a single child is centered, otherwise the free space goes between the children. */
private fun List<Int>.spacings(availableWidth: Int): List<Int> =
    when (size) {
        // Integer division, so an odd leftover pixel ends up after the child.
        1 -> listOf((availableWidth - sum()) / 2)
        else -> listOf(0) + (availableWidth - sum()).splitToEvenParts(size - 1)
    }
