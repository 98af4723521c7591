/*
 * Named coordinate mapped to the JSON keys name, lat and lon; any absent key falls back to an
 * empty name or 0.0.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.location.NamedLocation

@JsonClass(generateAdapter = true)
data class NamedLocationModel(
    override val name: String = "",
    @Json(name = "lat") override val latitude: Double = 0.0,
    @Json(name = "lon") override val longitude: Double = 0.0,
) : NamedLocation
