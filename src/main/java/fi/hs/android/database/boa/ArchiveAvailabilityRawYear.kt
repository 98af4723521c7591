/*
 * Pairs a year number with its months; Moshi serializes it through
 * ArchiveAvailabilityRawYearJsonAdapter.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveAvailabilityRawYear(
  val year: Int,
  val months: List<ArchiveAvailabilityRawMonth>
)
