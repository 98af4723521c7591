/*
 * Converts StickyCard to and from a JSON object with Moshi. Reading matches each field name
 * against options by index and hands the value to a string adapter or a nullable list-of-Int
 * adapter. The type and text fields must be present and non-null, while showForApi may be absent
 * or null. Writing always emits all three names in a fixed order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StickyCardJsonAdapter internal constructor(
        moshi: Moshi
) : JsonAdapter<StickyCard>() {
    /**
     * selectName returns the position in this list, so the order must match branches 0, 1 and 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text",
            "showForApi")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * Int::class.javaObjectType gives the boxed Integer, since list elements must be object types.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java,
                    Int::class.javaObjectType), emptySet(), "showForApi")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StickyCard").append(')')
    }

    override fun fromJson(reader: JsonReader): StickyCard? {
        var type: String? = null
        var text: String? = null
        var showForApi: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null here fails at once, and a repeated key overwrites the earlier
                // value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> showForApi = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, so the next loop pass starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared fails here, after the whole object has been consumed.
        return StickyCard(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                showForApi = showForApi
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickyCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("showForApi")
        nullableListOfIntAdapter.toJson(writer, value_.showForApi)
        writer.endObject()
    }
}
