/*
 * Converts SectionItem to and from a JSON object with laneItem and article members, delegating
 * each to the Moshi adapters for LaneItemWrapper and ArticleModel. fromJson requires both members
 * to be present and non-null, skips unknown names and builds the item after the object closes. The
 * SectionItem constructor's teaser check therefore also runs while parsing. toJson writes laneItem
 * then article, reading the internal laneItem property.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionItem>() {
    /**
     * The index order matches the when cases: 0 is laneItem and 1 is article.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("laneItem", "article")

    private val laneItemWrapperAdapter: JsonAdapter<LaneItemWrapper> =
        moshi.adapter(LaneItemWrapper::class.java, emptySet(), "laneItem")

    private val articleModelAdapter: JsonAdapter<ArticleModel> =
        moshi.adapter(ArticleModel::class.java, emptySet(), "article")

    /**
     * Capacity 33 is the 21-character prefix, the 11-character name and the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SectionItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionItem {
        var laneItem: LaneItemWrapper? = null
        var article: ArticleModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> laneItem = laneItemWrapperAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("laneItem", "laneItem", reader)

                1 -> article = articleModelAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("article", "article", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A laneItem that parses but is not a teaser wrapper fails here with IllegalStateException
        // from SectionItem's teaser check.
        return SectionItem(
                laneItem = laneItem ?: throw Util.missingProperty("laneItem", "laneItem", reader),
                article = article ?: throw Util.missingProperty("article", "article", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SectionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("laneItem")
        laneItemWrapperAdapter.toJson(writer, value_.laneItem)
        writer.name("article")
        articleModelAdapter.toJson(writer, value_.article)
        writer.endObject()
    }
}
