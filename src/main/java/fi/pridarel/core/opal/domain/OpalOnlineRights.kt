/*
 * Describes an online availability window, tested by price type and current time.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import fi.pridarel.core.util.parseISODateTime
import java.io.Serializable

@Keep
data class OpalOnlineRights(
    val product_id: String?,
    val type: String,
    val start_date: String,
    val end_date: String,
    val device_groups: List<String>?
) : Serializable {
    /**
     * Case-sensitive match; any other type fails both checks.
     */
    fun isPaid() = type == "paid"

    fun isFree() = type == "free"

    /**
     * True only if both dates parse and now lies between start and end; an unparseable date gives
     * false.
     */
    fun isActive(): Boolean {
        val start = parseISODateTime(start_date)
        val end = parseISODateTime(end_date)
        return start != null && end != null && start.isBeforeNow() && end.isAfterNow()
    }

    fun isUpcoming(): Boolean {
        val start = parseISODateTime(start_date)
        return start != null && start.isAfterNow()
    }
}
