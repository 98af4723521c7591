package fi.hs.android.common.ui.constantWidthViews

import android.content.Context
import android.util.AttributeSet
import com.fenravo.android.isNonNull
import com.fenravo.android.extensions.applicationLocale
import com.fenravo.android.orThrowIfDebug
import java.text.SimpleDateFormat

/**
 * TextView that keeps its width constant.
 * Width is determined by finding the longest width in all 24 hours format.
 */
class TimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstantWidthTextView(context, attrs, defStyleAttr) {
    private val timeFormat: String
        get() = format.orThrowIfDebug(
            "Time format must be set either as attribute or via data binding"
        ) { "" }

    /**
     * Widths are cached by format string, text size and typeface, in a map shared by all TimeViews,
     * so views with the same format and text appearance share one measured width.
     */
    override fun maxWidth(): Int =
        cache.getOrPut("$timeFormat|${paint.textSize}|${paint.typeface}") {
            // Formats with the application locale, so the widths match the text that is actually
            // shown.
            SimpleDateFormat(timeFormat, context.applicationLocale)
                .let { dateFormat ->
                    allHoursWithDoubleMinutes
                        .map { date ->
                            dateFormat.format(date)
                        }
                        .map { paint.measureText(it) }
                        .maxOrNull().isNonNull()
                        .toInt()
                }
        }
}
