/*
 * Reads and writes ArticleIdsWrapper as a JSON object with one articleIds key that holds a string
 * array. The list adapter is looked up once at construction and shared by both directions.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleIdsWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleIdsWrapper>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("articleIds")

    /**
     * This adapter is non-null, so a JSON null array is rejected in fromJson rather than stored.
     */
    @JvmField
    val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "articleIds")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ArticleIdsWrapper").append(')')
    }


    /**
     * Other keys are skipped, and if articleIds appears twice, the last list read wins.
     */
    override fun fromJson(reader: JsonReader): ArticleIdsWrapper {
        reader.beginObject()
        var _articleIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here, and an absent key fails at construction below.
                    _articleIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "articleIds", "articleIds", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list; only a missing key throws.
        return ArticleIdsWrapper(
            articleIds = _articleIds ?: throw Util.missingProperty("articleIds",
                "articleIds", reader)
        )
    }

    /**
     * A null wrapper is rejected instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ArticleIdsWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("articleIds")
        listOfStringAdapter.toJson(writer, value.articleIds)
        writer.endObject()
    }
}
