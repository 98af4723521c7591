/*
 * Reads and writes a SavedArticles value as a JSON object with one string field "id", using
 * Moshi's streaming reader and writer. fromJson scans the names, keeps "id", skips everything
 * else, and then requires that an id was seen. toJson writes the same one-field object back.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavedArticlesJsonAdapter(moshi: Moshi): JsonAdapter<SavedArticles>() {
    /**
     * selectName returns 0 for "id" and -1 for any other name.
     */
    private val options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")
    /**
     * Capacity 35 is the built string's exact length: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SavedArticles").append(')')
    }

    override fun fromJson(reader: JsonReader): SavedArticles {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, and a repeated "id" overwrites the earlier
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavedArticles(
            id = id ?: throw Util.missingProperty(
                "id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SavedArticles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
