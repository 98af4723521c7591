/*
 * Turns JSON objects into LiveArticleModel and back, matching keys by index against a fixed name
 * list. While reading, a bit mask records which defaulted properties were absent. If all of them
 * were present, the plain constructor builds the result. Otherwise a reflective constructor that
 * takes the mask fills in the defaults, and it is looked up once and then cached.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LiveArticleModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveArticleModel>() {
    /**
     * selectName returns the index in this list (0 for isLive, 1 for liveTitle), or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isLive", "liveTitle")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isLive")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "liveTitle")

    /**
     * Cache for the defaults-applying constructor, filled on the first read that lacks isLive.
     */
    @Volatile
    private var constructorRef: Constructor<LiveArticleModel>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LiveArticleModel").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveArticleModel {
        var isLive: Boolean? = false
        var liveTitle: String? = null
        // All bits start set; a set bit means "use the constructor default", and bit 0 stands for
        // isLive.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isLive = booleanAdapter.fromJson(reader)
                    if (isLive == null) {
                        throw Util.unexpectedNull("isLive", "isLive", reader)
                    }
                    // An explicit JSON null for isLive throws above, so the bit is only cleared
                    // for a real boolean.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A missing or null liveTitle leaves the value null, since the property is
                    // nullable and has no default.
                    liveTitle = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly.
        if (mask == 0xfffffffe.toInt()) {
            return LiveArticleModel(isLive = isLive as Boolean, liveTitle = liveTitle)
        }
        // For {"liveTitle":"x"} the mask stays 0xffffffff, so this path runs and the constructor
        // applies isLive's default; the false placed in isLive is only a filler argument.
        val localConstructor: Constructor<LiveArticleModel>? = constructorRef
        return if (localConstructor == null) {
            val constructor = LiveArticleModel::class.java.getDeclaredConstructor(Boolean::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor.newInstance(isLive, liveTitle, mask, null)
        } else {
            localConstructor.newInstance(isLive, liveTitle, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveArticleModel?) {
        if (value == null) {
            // Null input is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLive")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("liveTitle")
        nullableStringAdapter.toJson(writer, value.liveTitle)
        writer.endObject()
    }
}
