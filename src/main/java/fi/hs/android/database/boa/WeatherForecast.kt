/*
 * Forecast entry holding times as raw strings; the Date views are recomputed by
 * weatherDateFormatParse on every access, never cached.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class WeatherForecast(
        val time: String?,
        val sunrise: String?,
        val sunset: String?,
        val temperature: Int?,
        val windSpeed: Int?,
        val windDirection: Int?,
        val weatherSymbol: String?,
        val weekday: String?
) {
    /**
     * Computed getters are outside the constructor, so equals and copy ignore them.
     */
    val timeDt: Date?
        get() = weatherDateFormatParse(time)

    val sunriseDt: Date?
        get() = weatherDateFormatParse(sunrise)

    val sunsetDt: Date?
        get() = weatherDateFormatParse(sunset)

}
