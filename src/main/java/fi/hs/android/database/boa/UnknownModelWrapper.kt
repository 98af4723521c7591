/*
 * A lane wrapper whose laneItem is excluded from JSON and defaults to null.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnknownModelWrapper(
    @Transient override val laneItem: LaneItemRaw? = null
) : LaneItemWrapper
