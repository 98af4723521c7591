package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

/**
 * An ad between the sections of an edition, at [position].
 */
@JsonClass(generateAdapter = true)
data class EditionAd(val position: String) : EditionPart()
