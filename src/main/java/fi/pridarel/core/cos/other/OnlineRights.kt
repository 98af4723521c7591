/*
 * Models one online right, parsed from JSON, with a type, a product and an optional validity
 * window, and derives premium status and a Finnish status text from lists of such rights.
 * parseItem builds each entry; premium and onlineRights then scan whole lists and compare from and
 * to against the current time, so their results change as the clock moves. One fixed product id
 * counts as free in isFree and only fills an empty pick in highestPriorityProduct.
 */
package fi.pridarel.core.cos.other

import androidx.annotation.Keep
import com.fasterxml.jackson.databind.JsonNode
import fi.pridarel.core.base.utils.helpers.DateTimeHelper
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.jsoup.internal.StringUtil

@Keep
data class OnlineRights(val type: String, val product: Product, val from: DateTime?, val to: DateTime?) : Serializable {
    companion object {
        private const val TYPE_FREE = "free"
        private const val TYPE_PAID = "paid"

        @JvmStatic
        fun parseItem(node: JsonNode): OnlineRights {
            // A missing field gives a missing node, whose asText is an empty string, so absent
            // keys do not throw here.
            val type = node.path("type").asText()
            val productId = node.path("product").asText()
            val product = Product(productId)
            val from = DateTimeHelper.parseDateTime(node.path("from").asText())
            val to = DateTimeHelper.parseDateTime(node.path("to").asText())
            return OnlineRights(type, product, from, to)
        }

        @JvmStatic
        fun premium(online_rights: List<OnlineRights>): Boolean {
            for (online_right in online_rights) {
                if (online_right.isValid() && online_right.isFree()) {
                    return false
                }
            }

            for (online_right in online_rights) {
                if (online_right.isPaid() && online_right.isValidOrUpcoming()) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun highestPriorityProduct(products: List<Product>): Product {
            var highestPriorityProduct = Product("")

            // The free product is only picked when nothing else has been found
            for (product in products) {
                if (product.productId != "2687403" || highestPriorityProduct.productId.isBlank()) {
                    highestPriorityProduct = product
                }
            }

            return highestPriorityProduct
        }

        @JvmStatic
        fun onlineRights(prefix: String, onlineRights: List<OnlineRights>): String {
            var validUntil: DateTime? = null
            var validFrom: DateTime? = null

            for (item in onlineRights) {
                // Keeps the latest end among currently valid rights; isValid has already required
                // a non-null to, so the !! holds.
                if (item.isValid() && (validUntil == null || validUntil < item.to!!)) {
                    validUntil = item.to
                }
                val from = item.from
                // Keeps the earliest start still in the future, whatever the right's type or end.
                if (from != null && from.isAfterNow && (validFrom == null || validFrom > from)) {
                    validFrom = from
                }
            }

            // An active right wins and is shown as the prefix plus the remaining time. Only when
            // nothing is active, or under a minute is left, is the upcoming start date used, after
            // "Tulossa" with the prefix lowercased. If neither applies, the result is empty.
            val durationUntil = durationUntil(validUntil)
            if (!StringUtil.isBlank(durationUntil)) {
                return prefix + durationUntil
            }
            val dateTime = datetime(validFrom)
            if (!StringUtil.isBlank(dateTime)) {
                return "Tulossa " + prefix.lowercase() + dateTime
            }
            return ""
        }

        /**
         * Each unit is measured separately against now, and the checks run from the largest unit
         * down. For example, 45 days ahead gives months 1 and days 45, so "yli 1 kk jäljellä".
         * Three hours ahead gives days 0 and hours 3, so "3 tuntia jäljellä". A time in the past
         * gives "".
         */
        fun durationUntil(until: DateTime?): String {
            if (until == null) {
                return ""
            }
            val months = Months.monthsBetween(DateTime.now(), until).months
            val days = Days.daysBetween(DateTime.now(), until).days
            val hours = Hours.hoursBetween(DateTime.now(), until).hours
            val minutes = Minutes.minutesBetween(DateTime.now(), until).minutes
            return when {
                months > 12 -> "yli vuosi jäljellä"
                days > 30 -> "yli $months kk jäljellä"
                days > 0 -> if (days == 1) "1 päivä jäljellä" else "$days päivää jäljellä"
                hours > 0 -> if (hours == 1) "1 tunti jäljellä" else "$hours tuntia jäljellä"
                minutes > 0 -> if (minutes == 1) "1 minuutti jäljellä" else "$minutes minuuttia jäljellä"
                else -> ""
            }
        }

        /**
         * A null date gives an empty string, which lets onlineRights fall through to its empty
         * result.
         */
        fun datetime(dateTime: DateTime?): String {
            return when {
                dateTime == null -> ""
                else -> DateTimeHelper.dateTime(dateTime)
            }
        }
    }

    /**
     * True by type or by the fixed product id alone, regardless of dates.
     */
    fun isFree(): Boolean = this@OnlineRights.type == TYPE_FREE || product.productId == "2687403"

    fun isPaid(): Boolean = this@OnlineRights.type == TYPE_PAID

    /**
     * Requires both bounds, with the start already passed and the end still ahead.
     */
    fun isValid(): Boolean = from != null && to != null && from.isBeforeNow && to.isAfterNow

    /**
     * Checks only the end, so rights that have not started, or that lack a start, count too.
     */
    fun isValidOrUpcoming(): Boolean = to != null && to.isAfterNow

    fun isUpcoming(): Boolean = from != null && from.isAfterNow
}
