/*
 * Converts a StockMarketsWidget to and from a JSON object with one required string field, pageId.
 * fromJson walks the object's names and keeps the last pageId value it reads. It skips every other
 * name together with its value. It throws, naming the field, when pageId is a JSON null or is
 * missing. toJson writes the same single field back.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StockMarketsWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<StockMarketsWidget>() {
    /**
     * selectName returns 0 for pageId and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "pageId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StockMarketsWidget").append(')')
    }

    override fun fromJson(reader: JsonReader): StockMarketsWidget {
        var pageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId",
                        "pageId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so a missing pageId is only reported once the whole
        // object has been read.
        return StockMarketsWidget(
                pageId = pageId ?: throw Util.missingProperty("pageId", "pageId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StockMarketsWidget?) {
        // Writing a null value directly is rejected; nullable writes go through a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageId")
        stringAdapter.toJson(writer, value_.pageId)
        writer.endObject()
    }
}
