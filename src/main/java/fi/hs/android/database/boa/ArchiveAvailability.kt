/*
 * Archive availability: years and months keyed by number, each month listing days.
 */
package fi.hs.android.database.boa

data class ArchiveAvailability(
    val years: Map<Int, Year>
) {
    data class Year(
        val months: Map<Int, Month>
    )
    interface Month {
        val days: List<Int>
    }
}
