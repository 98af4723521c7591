/*
 * Reads and writes a DeepLink as a JSON object with two required string keys, name and url, both
 * handled by one string adapter. fromJson skips unknown keys, lets a repeated key overwrite its
 * earlier value, and throws when either key is absent or null. toJson writes both keys in that
 * order and rejects a null DeepLink.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeepLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeepLink>() {

    /**
     * Index 0 is name and 1 is url, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    override fun toString(): String {
        // Capacity 30 equals the length of "GeneratedJsonAdapter(DeepLink)": 21 + 8 + 1.
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("DeepLink")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): DeepLink {
        var name: String? = null
        var url: String? = null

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
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after the whole object is consumed, and name is checked
        // before url, so when both are absent the error names name.
        return DeepLink(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeepLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
