/*
 * Reads and writes StockTickerModelWrapper as a one-key JSON object whose stockTicker value is a
 * full ticker object. Reading hands that value to the StockTickerModel adapter found through Moshi
 * and keeps only the last match. Writing emits the same single key.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StockTickerModelWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<StockTickerModelWrapper>() {
    /**
     * Only the JSON name stockTicker is matched; the Kotlin name laneItem never appears in the
     * input.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stockTicker")

    private val stockTickerModelAdapter: JsonAdapter<StockTickerModel> =
        moshi.adapter(StockTickerModel::class.java, emptySet(), "laneItem")

    /**
     * 45 is exact: 21 prefix characters, 23 for StockTickerModelWrapper and 1 parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StockTickerModelWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): StockTickerModelWrapper {
        var laneItem: StockTickerModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    laneItem = stockTickerModelAdapter.fromJson(reader) ?: throw
                            // Errors name both the property laneItem and the JSON key stockTicker,
                            // so a report points to either side.
                            Util.unexpectedNull("laneItem", "stockTicker", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with laneItem null and fails with missingProperty.
        return StockTickerModelWrapper(
            laneItem = laneItem ?: throw
                    Util.missingProperty("laneItem", "stockTicker", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StockTickerModelWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stockTicker")
        stockTickerModelAdapter.toJson(writer, value_.laneItem)
        writer.endObject()
    }
}
