/*
 * Converts TeaserListModel to and from a JSON object with the keys title, url, count, sectionTheme
 * and listTemplate. The String and Int adapters are fetched from Moshi once, when this adapter is
 * built, and are reused for every call. fromJson reads each key into a local variable as it walks
 * the object and builds the model only after endObject, so a missing required key fails at the
 * end. toJson writes all five keys in a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeaserListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeaserListModel>() {
    /**
     * The order here must match the branches in fromJson, because selectName returns 0 for title
     * through 4 for listTemplate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "count",
            "sectionTheme", "listTemplate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "count")

    /**
     * This has the same String type as stringAdapter, but its result is stored without a null
     * check, so sectionTheme is the only key that accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sectionTheme")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TeaserListModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TeaserListModel {
        var title: String? = null
        var url: String? = null
        var count: Int? = null
        var sectionTheme: String? = null
        var _listTemplate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // This returns the key's position in options, for example 2 for count, or -1 for a key
            // not in the list; for -1 both the name and the value are skipped so the reader stays
            // aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                3 -> sectionTheme = nullableStringAdapter.fromJson(reader)
                // The JSON key listTemplate fills the _listTemplate property, so the error names
                // both.
                4 -> _listTemplate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("_listTemplate", "listTemplate", reader)
            }
        }
        reader.endObject()
        // Each required key that is absent from the object throws missingProperty, while an absent
        // sectionTheme just stays null.
        return TeaserListModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            sectionTheme = sectionTheme,
            _listTemplate = _listTemplate ?: throw Util.missingProperty("_listTemplate",
                "listTemplate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeaserListModel?) {
        // Null is rejected here, so callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("sectionTheme")
        nullableStringAdapter.toJson(writer, value_.sectionTheme)
        writer.name("listTemplate")
        stringAdapter.toJson(writer, value_._listTemplate)
        writer.endObject()
    }
}
