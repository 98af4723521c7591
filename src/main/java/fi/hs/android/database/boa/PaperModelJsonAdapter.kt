/*
 * Converts a PaperModel to and from a JSON object with four string keys. fromJson collects each
 * recognized key into a nullable local and skips unknown keys together with their values. It
 * builds the model only after the object closes, and throws if any key was absent or held JSON
 * null. toJson rejects a null model and writes all four keys in a fixed order. Both directions
 * share one String adapter taken from the Moshi instance passed in.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for [fi.hs.android.database.boa.PaperModel].
 */
@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "PublicApiImplicitType",
    "UnnecessaryOptInAnnotation",
)
internal class PaperModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaperModel>() {
    /**
     * The key order here fixes the index selectName returns: 0 title, 1 url, 2 collection, 3
     * productTag. Reordering it without changing the when branches would put values into the wrong
     * fields.
     */
    private val options: Options = Options.of("title", "url", "collection", "productTag")

    /**
     * One String adapter serves all four fields. Its fromJson can yield null for a JSON null, so
     * every read below is checked.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PaperModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): PaperModel = reader.run {
        var title: String? = null
        var url: String? = null
        var collection: String? = null
        var productTag: String? = null
        beginObject()
        while (hasNext()) {
            // A key that appears twice keeps its last value, since each branch simply overwrites
            // its local.
            when (selectName(options)) {
                // A key present with a JSON null value fails here with unexpectedNull. A key that
                // is absent altogether fails after the loop instead.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                2 -> collection = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("collection", "collection", reader)
                3 -> productTag = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productTag", "productTag", reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        // endObject must run before construction so the reader is left positioned after this
        // object for whoever called it.
        endObject()
        // Any key never seen leaves its local null. For example, {"title":"a","url":"b"} throws
        // missingProperty for collection before productTag is even checked.
        PaperModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            collection = collection ?: throw Util.missingProperty("collection", "collection",
                    reader),
            productTag = productTag ?: throw Util.missingProperty("productTag", "productTag",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaperModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Keys are written in the same order as options, and all four are written every time.
            name("title")
            stringAdapter.toJson(writer, value_.title)
            name("url")
            stringAdapter.toJson(writer, value_.url)
            name("collection")
            stringAdapter.toJson(writer, value_.collection)
            name("productTag")
            stringAdapter.toJson(writer, value_.productTag)
            endObject()
        }
    }
}
