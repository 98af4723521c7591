/*
 * JSON month entry whose days list also serves as ArchiveAvailability.Month.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveAvailabilityRawMonth(
    val month: Int,
    override val days: List<Int>
) : ArchiveAvailability.Month
