/*
 * Serializable base for an issue, with helpers that turn the start timestamp into a Date, then
 * into a capitalized string in the context's issue date format.
 */
package fi.hs.android.common.api.model

import android.content.Context
import com.fenravo.android.extensions.capitalizeAppLocale
import java.io.Serializable
import java.util.Date

sealed class Issue() : Serializable {
    abstract val id: String
    abstract val startDate: Long
    abstract val product: String
    abstract val title: String
    abstract val picture: Picture?
    abstract fun toRaw(): RawIssue

    fun date(): Date {
        // Date(Long) reads startDate as epoch milliseconds.
        return Date(startDate)
    }

    fun date(context: Context): String {
        val dateFormat = context.issueDateFormat
        val dateString = dateFormat.format(date())
        return dateString.capitalizeAppLocale(context)
    }

    fun productAndDate(context: Context): String {
        val dateString = date(context)
        // A blank product is dropped and only the date string is returned; otherwise product "X"
        // gives "X " followed by the date.
        return product.takeIf { it.isNotBlank() }?.let { "$it $dateString" } ?: dateString
    }
}
