/*
 * Holds tag id strings, stored as a JSON array under "tagIds".
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagIdsWrapper(
  val tagIds: List<String>
)
