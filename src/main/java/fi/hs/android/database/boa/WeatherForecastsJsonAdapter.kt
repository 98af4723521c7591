/*
 * Reads and writes WeatherForecasts as a JSON object with a single known key, forecasts, whose
 * list is handled by an adapter obtained from Moshi. fromJson scans the names and skips unknown
 * ones, then fails if forecasts was absent. toJson rejects a null value.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WeatherForecastsJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherForecasts>() {
  /**
   * selectName returns index 0 for the forecasts key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("forecasts")

  private val listOfWeatherForecastAdapter: JsonAdapter<List<WeatherForecast>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WeatherForecast::class.java),
      emptySet(), "forecasts")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WeatherForecasts").append(')')
  }

  public override fun fromJson(reader: JsonReader): WeatherForecasts {
    var forecasts: List<WeatherForecast>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, so the later missing-property check only catches an
        // absent key.
        0 -> forecasts = listOfWeatherForecastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forecasts", "forecasts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate forecasts key is not rejected; the last value read wins.
    return WeatherForecasts(
        forecasts = forecasts ?: throw Util.missingProperty("forecasts", "forecasts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: WeatherForecasts?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forecasts")
    listOfWeatherForecastAdapter.toJson(writer, value.forecasts)
    writer.endObject()
  }
}
