/*
 * Converts a JSON object with integer "width" and "height" members to and from SizeImpl using
 * Moshi's streaming reader and writer. fromJson walks the object's names once, matches each
 * against the options table by index and keeps the last value read for each name. toJson writes
 * both members in a fixed order. A single Int adapter serves both fields.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SizeImplJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SizeImpl>() {

    /**
     * Order matters: selectName returns 0 for "width" and 1 for "height", which are the branches
     * fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "width",
        "height"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "width")

    /**
     * The capacity 30 is exactly the length of "GeneratedJsonAdapter(SizeImpl)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SizeImpl").append(')')
    }

    override fun fromJson(reader: JsonReader): SizeImpl {
        var width: Int? = null
        var height: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here, while a member that is absent is caught after the
                // loop by missingProperty.
                0 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                    "width", reader)
                1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                    "height", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SizeImpl(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SizeImpl?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("width")
        intAdapter.toJson(writer, value_.width)

        writer.name("height")
        intAdapter.toJson(writer, value_.height)

        writer.endObject()
    }
}
