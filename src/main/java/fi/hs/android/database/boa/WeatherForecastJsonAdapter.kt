/*
 * Converts WeatherForecast to and from JSON with Moshi. All eight fields are nullable and have no
 * defaults, so reading needs no presence tracking. It fills locals by key and calls the
 * constructor once. Writing emits every key in the same order as the options list.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeatherForecastJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherForecast>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time",
        "sunrise",
        "sunset",
        "temperature",
        "windSpeed",
        "windDirection",
        "weatherSymbol",
        "weekday")

    /**
     * Shared by all five string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "time")

    /**
     * javaObjectType selects the boxed Integer so JSON null can map to a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "temperature")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WeatherForecast").append(')')
    }

    override fun fromJson(reader: JsonReader): WeatherForecast {
        var time: String? = null
        var sunrise: String? = null
        var sunset: String? = null
        var temperature: Int? = null
        var windSpeed: Int? = null
        var windDirection: Int? = null
        var weatherSymbol: String? = null
        var weekday: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null and an absent key both leave the local null, so the result
                // cannot tell them apart.
                0 -> time = nullableStringAdapter.fromJson(reader)
                1 -> sunrise = nullableStringAdapter.fromJson(reader)
                2 -> sunset = nullableStringAdapter.fromJson(reader)
                3 -> temperature = nullableIntAdapter.fromJson(reader)
                4 -> windSpeed = nullableIntAdapter.fromJson(reader)
                5 -> windDirection = nullableIntAdapter.fromJson(reader)
                6 -> weatherSymbol = nullableStringAdapter.fromJson(reader)
                7 -> weekday = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No presence check is needed: an empty object {} yields a forecast with every field null.
        return WeatherForecast(
            time = time,
            sunrise = sunrise,
            sunset = sunset,
            temperature = temperature,
            windSpeed = windSpeed,
            windDirection = windDirection,
            weatherSymbol = weatherSymbol,
            weekday = weekday
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeatherForecast?) {
        // A null top-level value is rejected; wrap the adapter in nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each field's adapter writes its value after the key, so the output keeps the options
        // order.
        writer.beginObject()
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("sunrise")
        nullableStringAdapter.toJson(writer, value_.sunrise)
        writer.name("sunset")
        nullableStringAdapter.toJson(writer, value_.sunset)
        writer.name("temperature")
        nullableIntAdapter.toJson(writer, value_.temperature)
        writer.name("windSpeed")
        nullableIntAdapter.toJson(writer, value_.windSpeed)
        writer.name("windDirection")
        nullableIntAdapter.toJson(writer, value_.windDirection)
        writer.name("weatherSymbol")
        nullableStringAdapter.toJson(writer, value_.weatherSymbol)
        writer.name("weekday")
        nullableStringAdapter.toJson(writer, value_.weekday)
        writer.endObject()
    }
}
