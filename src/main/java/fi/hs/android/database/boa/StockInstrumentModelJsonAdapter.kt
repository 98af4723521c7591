/*
 * Maps StockInstrumentModel to and from a JSON object with the string fields title and id.
 * fromJson gathers both values into locals in any key order and skips keys it does not know. It
 * constructs the model only once the object is closed. toJson writes title then id.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StockInstrumentModelJsonAdapter(moshi: Moshi) : JsonAdapter<StockInstrumentModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "id")

    /**
     * One string adapter serves both fields; the name passed only labels errors if the lookup
     * fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * 42 is exact: 21 for the prefix, 20 for StockInstrumentModel and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StockInstrumentModel").append(')')
    }

    override fun fromJson(reader: JsonReader): StockInstrumentModel {
        var title: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected, since title cannot be null in the model.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing title or id throws, so {"title":"X"} alone fails on id.
        return StockInstrumentModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StockInstrumentModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
