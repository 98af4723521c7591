/*
 * Converts SearchAutocompleteSuggestions to and from JSON while keeping the Kotlin default for
 * tags. fromJson records in mask0 whether tags was read. If it was, fromJson calls the normal
 * constructor. If not, it reflectively calls the Kotlin synthetic constructor that takes the
 * values, the mask and a marker, so Kotlin supplies emptyList. That constructor is looked up once
 * and cached in constructorRef. toJson always writes the tags array.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchAutocompleteSuggestionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAutocompleteSuggestions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "tags")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; concurrent first
     * calls may each look it up and store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<SearchAutocompleteSuggestions>? = null

    /**
     * Capacity 51 is the 21-character prefix, the 29-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SearchAutocompleteSuggestions").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchAutocompleteSuggestions {
        var tags: List<String>? = null
        // Every bit starts set; bit 0 stands for tags, and a set bit tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "tags", reader)
                    // Clearing bit 0 records that tags was read: -1 and 0xfffffffe gives
                    // 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffffffe only when tags was seen; with no tags name it stays -1 and the
        // reflective path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults were set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return SearchAutocompleteSuggestions(
                tags = tags as List<String>,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<SearchAutocompleteSuggestions> =
                this.constructorRef ?:
                        SearchAutocompleteSuggestions::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Passes tags, which is null when absent, then mask0 and a null marker; with mask0 at
            // -1 the constructor ignores the null and uses emptyList.
            return localConstructor.newInstance(
                tags,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchAutocompleteSuggestions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
