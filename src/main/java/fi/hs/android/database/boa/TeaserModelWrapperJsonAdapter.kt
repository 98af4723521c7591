/*
 * Reads and writes TeaserModelWrapper as a JSON object with a single required key, "teaser", whose
 * value is handled by Moshi's TeaserModel adapter. Unknown keys are skipped. A missing or null
 * teaser is an error that names both the property laneItem and the JSON key.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeaserModelWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeaserModelWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teaser")

    private val teaserModelAdapter: JsonAdapter<TeaserModel> = moshi.adapter(TeaserModel::class.java,
            emptySet(), "laneItem")

    override fun toString(): String {
        // Capacity 40 is the exact length of the result: 21 for the prefix, 18 for the class name
        // and 1 for the closing parenthesis.
        val s = StringBuilder(40)
                .append("GeneratedJsonAdapter(").append("TeaserModelWrapper").append(')')
                .toString()
        return s
    }

    override fun fromJson(reader: JsonReader): TeaserModelWrapper {
        var laneItem: TeaserModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // laneItem
                    laneItem = teaserModelAdapter.fromJson(reader)
                    if (laneItem == null) {
                        throw Util.unexpectedNull("laneItem", "teaser", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "teaser" appears more than once, the last value read is the one kept.
        return TeaserModelWrapper(
                laneItem = laneItem ?: throw Util.missingProperty("laneItem", "teaser", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeaserModelWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teaser")
        teaserModelAdapter.toJson(writer, value_.laneItem)
        writer.endObject()
    }
}
