/*
 * Reads and writes FollowedTagsModel as a JSON object with two required string fields, title and
 * url. One String adapter serves both fields. fromJson accepts the keys in any order and skips all
 * others, and toJson writes title then url.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FollowedTagsModelJsonAdapter(moshi: Moshi): JsonAdapter<FollowedTagsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")
    /**
     * Non-null String adapter. The name "title" only labels it, and the same adapter is reused for
     * url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String =
        StringBuilder(39).append("GeneratedJsonAdapter(").append("FollowedTagsModel").append(')').toString()

    override fun fromJson(reader: JsonReader): FollowedTagsModel {

        reader.beginObject()
        var title: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws unexpectedNull right away instead of leaving
                // the local unset.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails only after the whole object is read. For example, {"title":"a"}
        // throws missingProperty for url.
        return FollowedTagsModel(title ?: throw Util.missingProperty("title", "title", reader),
            url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FollowedTagsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
