/*
 * Reads and writes VignetteModel JSON with two required string keys, type and title. Reading skips
 * unknown keys and checks both keys only after the object is fully consumed. Writing emits the raw
 * type string instead of the parsed enum.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VignetteModelJsonAdapter(moshi: Moshi) : JsonAdapter<VignetteModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

    /**
     * One non-null String adapter reads and writes both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_type")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VignetteModel").append(')')
    }

    override fun fromJson(reader: JsonReader): VignetteModel {
        var _type: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws, naming the property _type and the JSON key type.
                0 -> _type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_type",
                    "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
            }
        }
        reader.endObject()
        // Neither property has a default, so a key absent from the object throws missingProperty.
        return VignetteModel(
            _type = _type ?: throw Util.missingProperty("_type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VignetteModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        // Writing the raw name keeps a type that parsed to UNKNOWN intact through a round trip.
        stringAdapter.toJson(writer, value_.get_type())
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
