/*
 * JSON object whose tags field holds a list of TagModel.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagListWrapper(
    val tags: List<TagModel>
)
