/*
 * Reads and writes CrumbModel JSON for Moshi. fromJson collects the six fields by name and tracks
 * in a bit mask whether the defaulted "marks" field was present. If it was present, it calls the
 * normal constructor. If not, it calls Kotlin's synthetic default constructor, found once by
 * reflection and cached. toJson writes the six fields in a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * ```
 * data class CrumbModel(
 *     override val content: String,
 *     override val href: String?,
 *     override val type: String,
 *     override val marks: List<String> = emptyList(),
 *     override val assetId: String?,
 *     val tagId: String?
 * )
 * ```
 */
class CrumbModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrumbModel>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so the
     * order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "href", "type", "marks",
        "assetId", "tagId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "href")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "marks")

    @Volatile
    private var constructorRef: Constructor<CrumbModel>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CrumbModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CrumbModel? {
        var content: String? = null
        var href: String? = null
        var type: String? = null
        var marks: List<String>? = null
        var assetId: String? = null
        var tagId: String? = null
        // Every bit starts set. Bit 3 (value 8) stands for marks, the fourth constructor
        // parameter, and a set bit means "use the default".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while a key that never
                    // appears fails later with missingProperty.
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                }
                1 -> href = nullableStringAdapter.fromJson(reader)
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                3 -> {
                    marks = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marks",
                        "marks", reader)
                    // Clearing bit 3 records that marks was supplied: -1 becomes 0xFFFFFFF7.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> assetId = nullableStringAdapter.fromJson(reader)
                5 -> tagId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFF7 only when marks was read, so the non-null assertion on marks
        // cannot fail in this branch.
        return if (mask == 0xFFFFFFF7.toInt()) {
            CrumbModel(
                content = content ?: throw Util.missingProperty("content", "content", reader),
                href = href,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                marks = marks!!,
                assetId = assetId,
                tagId = tagId
            )
        } else {
            // Without marks the mask is still -1. The synthetic constructor takes the six fields,
            // the mask and a marker argument, and it substitutes emptyList() for marks.
            val localConstructor = this.constructorRef ?: CrumbModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // marks is passed as null here. The set bit in the mask makes the constructor replace
            // it with the default.
            localConstructor.newInstance(
                content ?: throw Util.missingProperty("content", "content", reader),
                href,
                type ?: throw Util.missingProperty("type", "type", reader),
                marks,
                assetId,
                tagId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CrumbModel?) {
        if (value_ == null) {
            // A null value is rejected outright; callers that need nulls must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("marks")
        listOfStringAdapter.toJson(writer, value_.marks)
        writer.name("assetId")
        nullableStringAdapter.toJson(writer, value_.assetId)
        writer.name("tagId")
        nullableStringAdapter.toJson(writer, value_.tagId)
        writer.endObject()
    }
}
