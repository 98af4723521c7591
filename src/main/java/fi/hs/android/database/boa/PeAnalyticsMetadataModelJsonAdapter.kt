/*
 * Converts PeAnalyticsMetadataModel to and from a JSON object with Moshi. fromJson matches each
 * name against the options table and hands the value to a type-specific adapter obtained from
 * Moshi at construction. It collects the values in nullable locals and builds the model only after
 * the object closes. type and personalized are required, so a missing or null value throws;
 * position, positionType and positionInGroup may be absent or null. toJson writes all five names
 * in a fixed order and passes nulls to the nullable adapters.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PeAnalyticsMetadataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeAnalyticsMetadataModel>() {
    /**
     * The index of each name here is its case number in fromJson's when, so reordering this list
     * means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "position", "positionType",
        "positionInGroup", "personalized")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * The boxed Integer type lets this adapter return null for a JSON null, and both position and
     * positionInGroup share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "position")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "positionType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "personalized")

    /**
     * Capacity 46 is the 21-character prefix, the 24-character model name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PeAnalyticsMetadataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PeAnalyticsMetadataModel {
        // A local still null after the loop means its name never appeared, which is how the
        // required fields detect absence.
        var type: String? = null
        var position: Int? = null
        var positionType: String? = null
        var positionInGroup: Int? = null
        var personalized: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)

                // A repeated name overwrites the earlier value, so the last occurrence wins.
                1 -> position = nullableIntAdapter.fromJson(reader)
                2 -> positionType = nullableStringAdapter.fromJson(reader)
                3 -> positionInGroup = nullableIntAdapter.fromJson(reader)
                4 -> personalized = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("personalized", "personalized", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so extra
                    // fields in the input do not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For type or personalized, absence throws missingProperty with the reader's path, while
        // the nullable fields just stay null.
        return PeAnalyticsMetadataModel(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                position = position,
                positionType = positionType,
                positionInGroup = positionInGroup,
                personalized = personalized ?: throw Util.missingProperty("personalized",
                    "personalized", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PeAnalyticsMetadataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("positionType")
        nullableStringAdapter.toJson(writer, value_.positionType)
        writer.name("positionInGroup")
        nullableIntAdapter.toJson(writer, value_.positionInGroup)
        writer.name("personalized")
        booleanAdapter.toJson(writer, value_.personalized)
        writer.endObject()
    }
}
