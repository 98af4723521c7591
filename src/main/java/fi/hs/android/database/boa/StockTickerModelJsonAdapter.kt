/*
 * Converts StockTickerModel to and from a JSON object with a stockInstruments array and a
 * stockDataUrl string. The array goes to a Moshi list adapter, which in turn resolves
 * StockInstrumentModel, so each element follows that model's rules. fromJson collects both fields
 * in any order and builds the ticker after the object closes. toJson writes the array first, then
 * the URL.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StockTickerModelJsonAdapter(moshi: Moshi) : JsonAdapter<StockTickerModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stockInstruments",
        "stockDataUrl")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi finds an adapter for
     * List<StockInstrumentModel> rather than a raw list.
     */
    private val listOfStockInstrumentModelAdapter:
            JsonAdapter<List<StockInstrumentModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        StockInstrumentModel::class.java), emptySet(), "stockInstruments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "stockDataUrl")

    /**
     * 38 is exact: 21 for the prefix, 16 for StockTickerModel and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("StockTickerModel").append(')')
    }

    override fun fromJson(reader: JsonReader): StockTickerModel {
        var stockInstruments: List<StockInstrumentModel>? = null
        var stockDataUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null array is an error, but an empty array passes and gives an empty list.
                    stockInstruments = listOfStockInstrumentModelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("stockInstruments", "stockInstruments", reader)
                }
                1 -> {
                    stockDataUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("stockDataUrl", "stockDataUrl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StockTickerModel(
            stockInstruments = stockInstruments ?: throw
                    Util.missingProperty("stockInstruments", "stockInstruments", reader),
            stockDataUrl = stockDataUrl ?: throw Util.missingProperty("stockDataUrl",
                "stockDataUrl",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StockTickerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stockInstruments")
        listOfStockInstrumentModelAdapter.toJson(writer, value_.stockInstruments)
        writer.name("stockDataUrl")
        stringAdapter.toJson(writer, value_.stockDataUrl)
        writer.endObject()
    }
}
