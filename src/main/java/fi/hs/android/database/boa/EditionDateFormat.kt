package fi.hs.android.database.boa

import android.content.Context
import com.fenravo.android.extensions.simpleDateFormat
import fi.hs.android.database.R
import java.text.DateFormat

/**
 * The date format of an edition's cover and title bar, with the month written out.
 */
val Context.longMonthFormat: DateFormat
    get() = simpleDateFormat(R.string.android_date_format_long_month)
