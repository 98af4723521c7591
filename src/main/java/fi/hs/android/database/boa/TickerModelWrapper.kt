package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON object nests the ticker under the "ticker" key.
 */
@JsonClass(generateAdapter = true)
data class TickerModelWrapper(@Json(name = "ticker") override val laneItem: TickerModel) : LaneItemWrapper
