package fi.hs.android.common.ui.constantWidthViews

import android.content.Context
import android.util.AttributeSet
import com.fenravo.android.isNonNull
import com.fenravo.android.orThrowIfDebug

/**
 * TextView that keeps its width constant.
 * Width is determined by all numbers from 0 to 99 according to the given format of the view.
 */
class NumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstantWidthTextView(context, attrs, defStyleAttr) {
    private val numberFormat: String
        get() = format.orThrowIfDebug(
            "Number format must be set either as attribute or via data binding"
        ) { "" }

    /**
     * Formats all 100 numbers on every call with no caching. A format like "%d:%d" has two '%', so
     * 7 becomes "7:7"; the range is never empty, so a maximum always exists.
     */
    override fun maxWidth(): Int =
        (0..99)
            // Every '%' placeholder of the format gets the same number
            .map { number -> String.format(numberFormat, *Array(numberFormat.count { it == '%' }) { number }) }
            .map { paint.measureText(it) }
            .maxOrNull().isNonNull()
            .toInt()
}
