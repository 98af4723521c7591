/*
 * Reads and writes EditionAd JSON for Moshi, where "position" is the only field and it is
 * required. fromJson skips unknown keys and fails if position is null or missing. toJson writes
 * exactly one field.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class EditionAd(val position: String)
 * ```
 */
class EditionAdJsonAdapter(moshi: Moshi) : JsonAdapter<EditionAd>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "position")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EditionAd").append(')')
    }

    /**
     * Returns a non-null EditionAd; a JSON object without a usable position throws instead of
     * producing a value.
     */
    override fun fromJson(reader: JsonReader): EditionAd {
        var position: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null position throws unexpectedNull here; an absent one is caught
                // after the loop.
                0 -> position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without ever matching "position" throws missingProperty.
        return EditionAd(position ?: throw Util.missingProperty("position", "position", reader))
    }

    override fun toJson(writer: JsonWriter, value_: EditionAd?) {
        // Passing null throws; nullSafe() is needed for nullable values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
