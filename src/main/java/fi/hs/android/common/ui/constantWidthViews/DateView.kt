package fi.hs.android.common.ui.constantWidthViews

import android.content.Context
import android.util.AttributeSet
import com.fenravo.android.isNonNull
import com.fenravo.android.orThrowIfDebug
import com.fenravo.android.extensions.applicationLocale
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class DateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstantWidthTextView(context, attrs, defStyleAttr) {

    private val dateFormat: String
        get() = format
            .orThrowIfDebug("date format must be set either as attribute or via data binding") { "" }

    // Measures the widest possible date for the format once and caches it per format and paint
    override fun maxWidth(): Int {
        // A width is measured once per format string, text size and typeface and shared by every
        // DateView using the same ones.
        return dateCache.getOrPut("$dateFormat|${paint.textSize}|${paint.typeface?.hashCode()}") {
            val dateFormat: DateFormat = SimpleDateFormat(this.dateFormat, context.applicationLocale)

            // The widest year, month and day are each picked separately, then combined into one
            // date for the final measurement.
            val mostLongYear = getSameDigitYears().maxByOrNull { paint.measureText(dateFormat.format(it.time)) }.isNonNull()

            val mostLongMonth = getAllMonths().maxByOrNull { paint.measureText(dateFormat.format(it.time)) }.isNonNull()

            val mostLongDay = getDoubleDigitDaysOfMonth().maxByOrNull { paint.measureText(dateFormat.format(it.time)) }.isNonNull()

            GregorianCalendar().also {
                it.set(mostLongYear.get(Calendar.YEAR), mostLongMonth.get(Calendar.MONTH), mostLongDay.get(Calendar.DATE))
            }.let { paint.measureText(dateFormat.format(it.time)).toInt() }
        }
    }

}
