/*
 * Reads LocalNewsBoxModel from a JSON object and writes it back. Keys are matched by index, and
 * each is decoded by a field-specific adapter. Only areas has a default, so it alone is tracked in
 * a bit mask. When areas is present the plain constructor is used; otherwise a cached reflective
 * constructor applies the default. A JSON null for any key throws, and a missing url or segments
 * throws once the object has been read.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LocalNewsBoxModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalNewsBoxModel>() {
    /**
     * The order here fixes the indexes used in fromJson: url 0, areas 1, segments 2, and -1 for
     * unknown keys.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "areas", "segments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val listOfAreaModelAdapter: JsonAdapter<List<LocalNewsBoxModel.AreaModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            LocalNewsBoxModel.AreaModel::class.java), emptySet(), "areas")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "segments")

    /**
     * Kept after the first reflective lookup so later reads that lack areas skip that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LocalNewsBoxModel>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LocalNewsBoxModel").append(')')
                                            }

    override fun fromJson(reader: JsonReader): LocalNewsBoxModel {
        var url: String? = null
        var areas: List<LocalNewsBoxModel.AreaModel>? = null
        var segments: List<String>? = null
        // Bit 1 stands for areas, the second constructor parameter; a set bit asks the constructor
        // for its default.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull covers a key that is present with a JSON null; an absent key is
                // caught later by missingProperty.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                1 -> {
                    areas = listOfAreaModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areas",
                            "areas", reader)
                    // Clearing bit 1 gives 0xfffffffd, which marks areas as supplied.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> segments = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segments",
                        "segments", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly.
        if (mask == 0xfffffffd.toInt()) {
            return LocalNewsBoxModel(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                areas = areas as List<LocalNewsBoxModel.AreaModel>,
                segments = segments ?: throw Util.missingProperty("segments", "segments", reader)
            )
        }
        // For {"url":"u","segments":[]} the mask stays 0xffffffff, so this path runs and areas
        // becomes its default empty list.
        val localConstructor: Constructor<LocalNewsBoxModel>? = constructorRef
        return if (localConstructor == null) {
            // The extra int and marker parameters carry the mask, and they are the reason this
            // constructor differs from the plain one.
            val constructor = LocalNewsBoxModel::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            // A null areas is passed only as a filler here, because its mask bit tells the
            // constructor to use the default.
            constructor.newInstance(url ?: throw Util.missingProperty("url", "url", reader),
            areas, segments ?: throw Util.missingProperty("segments", "segments", reader), mask,
                null)
        } else {
            localConstructor.newInstance(url ?: throw Util.missingProperty("url", "url", reader),
            areas, segments ?: throw Util.missingProperty("segments", "segments", reader), mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LocalNewsBoxModel?) {
        if (value == null) {
            // Null input is rejected, so callers that need to write null must wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written in a fixed order, with areas included even when it is
        // empty.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("areas")
        listOfAreaModelAdapter.toJson(writer, value.areas)
        writer.name("segments")
        listOfStringAdapter.toJson(writer, value.segments)
        writer.endObject()
                                          }
}
