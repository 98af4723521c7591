/*
 * Holds the TagModel list found under the usertags JSON name.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTags(val usertags: List<TagModel>)
