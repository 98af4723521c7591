package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

/**
 * If the list repeats a year, or a year repeats a month, associate keeps the last entry and drops
 * the earlier ones.
 */
@JsonClass(generateAdapter = true)
data class ArchiveAvailabilityRaw(
    val years: List<ArchiveAvailabilityRawYear>
) {
    /**
     * Converts the raw year list into an archive availability keyed by year and month
     *
     * @return [ArchiveAvailability] with each year's months mapped by month number
     */
    fun toArchiveAvailability() = ArchiveAvailability(
        years = years.associate { year ->
            year.year to ArchiveAvailability.Year(
                months = year.months.associate { month ->
                    month.month to month
                }
            )
        }
    )
}
