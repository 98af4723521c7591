/*
 * Reads and writes VariantRaw as a JSON object with a required string name and a required integer
 * share. fromJson walks the object's names and keeps the last value seen for each field. It skips
 * unknown names together with their values. It throws, naming the field, when a field is a JSON
 * null or is absent. toJson writes name and then share.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VariantRawJsonAdapter(moshi: Moshi) : JsonAdapter<VariantRaw>() {
    /**
     * selectName returns 0 for name, 1 for share, and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "share")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * The Int adapter is looked up with no qualifiers, and its null result is checked below, so a
     * JSON null share raises unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "share")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("VariantRaw").append(')')
    }

    override fun fromJson(reader: JsonReader): VariantRaw {
        var name: String? = null
        var share: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                1 -> share = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("share", "share", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run in argument order, so when both fields are absent the error
        // names name.
        return VariantRaw(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            share = share ?: throw Util.missingProperty("share", "share", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VariantRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("share")
        intAdapter.toJson(writer, value_.share)
        writer.endObject()
    }
}
