/*
 * Reads and writes SplitTestRaw as a JSON object with "name", "randomIndex" and "variants" members
 * through Moshi. name and randomIndex stay null when absent or null, while variants must be
 * present and non-null. Unknown members are skipped, and toJson writes all three in a fixed order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SplitTestRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplitTestRaw>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "randomIndex",
        "variants"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null is read as null instead of
     * failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "randomIndex")

    private val listOfVariantRawAdapter: JsonAdapter<List<VariantRaw>> =
        moshi.adapter<List<VariantRaw>>(Types.newParameterizedType(List::class.java,
            VariantRaw::class.java), emptySet(), "variants")

    /**
     * Capacity 34 is the length of "GeneratedJsonAdapter(SplitTestRaw)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SplitTestRaw").append(')')
    }

    override fun fromJson(reader: JsonReader): SplitTestRaw {
        var name: String? = null
        var randomIndex: Int? = null
        var variants: List<VariantRaw>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> randomIndex = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null for variants fails here; a member that is absent fails
                // after the loop with missingProperty.
                2 -> variants = listOfVariantRawAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("variants", "variants", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SplitTestRaw(
            name = name,
            randomIndex = randomIndex,
            variants = variants ?: throw Util.missingProperty("variants", "variants", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SplitTestRaw?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // When name or randomIndex is null, whether the pair is written as JSON null or left out
        // depends on the writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("randomIndex")
        nullableIntAdapter.toJson(writer, value_.randomIndex)

        writer.name("variants")
        listOfVariantRawAdapter.toJson(writer, value_.variants)

        writer.endObject()
    }
}
