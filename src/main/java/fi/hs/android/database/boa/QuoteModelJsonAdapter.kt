/*
 * Reads and writes QuoteModel as a JSON object holding the single performancePercent number.
 * fromJson scans the names, keeps the value in a nullable local, skips unknown names and builds
 * the model once the object closes. toJson writes that one name and its value.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuoteModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuoteModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("performancePercent")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "performancePercent")

    /**
     * Capacity 32 is the 21-character prefix, the 10-character name "QuoteModel" and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("QuoteModel").append(')')
    }

    override fun fromJson(reader: JsonReader): QuoteModel {
        var performancePercent: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull, and a repeated name replaces the earlier
                // value.
                0 -> performancePercent = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "performancePercent", "performancePercent", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the name never appeared, the local is still null and missingProperty throws, so the
        // value never silently defaults to 0.
        return QuoteModel(
                performancePercent = performancePercent ?: throw
                Util.missingProperty("performancePercent", "performancePercent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuoteModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performancePercent")
        floatAdapter.toJson(writer, value_.performancePercent)
        writer.endObject()
    }
}
