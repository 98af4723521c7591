/*
 * Reads and writes an EditionLink as a JSON object whose only required key is name, a string.
 * fromJson skips every other key, keeps the last name seen, and throws if name is absent or null.
 * toJson writes name alone and rejects a null EditionLink.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditionLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditionLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    override fun toString(): String {
        // Capacity 33 is 21 + 11 + 1, the length of "GeneratedJsonAdapter(EditionLink)".
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("EditionLink")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): EditionLink {
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }
            }
        }
        reader.endObject()
        // An object with no name key, such as {}, reaches this point with name still null and
        // throws.
        return EditionLink(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditionLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
