/*
 * Converts TeaserListModelWrapper to and from a JSON object holding one key, teaserList, whose
 * value is handed to the TeaserListModel adapter obtained from Moshi. Other keys are skipped, and
 * the wrapper is built only after the whole object has been read.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeaserListModelWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeaserListModelWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teaserList")

    private val teaserListModelAdapter: JsonAdapter<TeaserListModel> =
            moshi.adapter(TeaserListModel::class.java, emptySet(), "laneItem")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TeaserListModelWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): TeaserListModelWrapper {
        var laneItem: TeaserListModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Because options holds a single name, only 0 for teaserList or -1 for an unknown key
            // can come back.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for teaserList throws rather than producing a wrapper without an
                // item.
                0 -> laneItem = teaserListModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("laneItem", "teaserList", reader)
            }
        }
        reader.endObject()
        // A missing teaserList key throws, so the wrapper is never built with a null laneItem.
        return TeaserListModelWrapper(
            laneItem = laneItem ?: throw Util.missingProperty("laneItem", "teaserList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeaserListModelWrapper?) {
        // Null is rejected here, so wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teaserList")
        teaserListModelAdapter.toJson(writer, value_.laneItem)
        writer.endObject()
    }
}
