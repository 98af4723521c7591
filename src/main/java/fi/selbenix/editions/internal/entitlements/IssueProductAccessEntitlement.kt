/*
 * Describes one product's access as either unbounded (null ranges) or a list of date ranges, and
 * tests publish dates against them.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.common.Log
import java.util.Date

data class IssueProductAccessEntitlement internal constructor(val productTag: String, val ranges: List<List<Date>>?) {

    val hasAccessToAllIssues: Boolean
        get() = ranges == null

    fun rangesCoverDate(date: Date?): Boolean {
        if (hasAccessToAllIssues) {
            return true
        }
        // A null date is refused only for bounded products.
        if (date == null) {
            Log.warn { "Date is null" }
            return false
        }
        val ranges = ranges ?: return false
        // Index 0 is the start and index 1 the end, both inclusive; for example, times 100 and 200
        // cover 200 but not 201.
        for (range in ranges) {
            val isBeforeEnd = range[0].time <= date.time
            val isAfterStart = range[1].time >= date.time
            if (isBeforeEnd && isAfterStart) {
                return true
            }
        }
        return false
    }
}
