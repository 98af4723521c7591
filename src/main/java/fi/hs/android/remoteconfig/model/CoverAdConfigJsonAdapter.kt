/*
 * Converts CoverAdConfig to and from a JSON object with five keys, using Moshi adapters looked up
 * once in the constructor. fromJson matches each key against a fixed options table and keeps the
 * last value seen for each key. It also tracks in a bit mask which of the three defaulted
 * properties arrived. When all three arrived it calls the constructor directly; otherwise it calls
 * the default-arguments constructor, which it finds by reflection once and caches. toJson always
 * writes all five properties, defaults included.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.time.Duration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoverAdConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoverAdConfig>() {

    /**
     * The key order here fixes the index that selectName returns, and the when branches in
     * fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "placementSuffix", "sizes", "enabled",
        "closeButtonDelay", "autoCloseDelay"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "placementSuffix"
    )

    private val setOfSizeImplAdapter: JsonAdapter<Set<SizeImpl>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableSet::class.java,
                SizeImpl::class.java
            ), emptySet(), "sizes"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    /**
     * This one adapter serves both closeButtonDelay and autoCloseDelay.
     */
    private val durationAdapter: JsonAdapter<Duration> =
        moshi.adapter(Duration::class.java, emptySet(), "closeButtonDelay")

    @Volatile
    private var constructorRef: Constructor<CoverAdConfig>? = null

    override fun toString(): String {
        // Capacity 35 is the exact length of "GeneratedJsonAdapter(CoverAdConfig)": 21 + 13 + 1.
        return StringBuilder(35).append("GeneratedJsonAdapter(")
            .append("CoverAdConfig")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CoverAdConfig {
        var placementSuffix: String? = null
        var sizes: Set<SizeImpl>? = null

        // enabled starts non-null so the !! below holds; when the key is absent, this value is
        // only a placeholder that the default constructor replaces with the declared default.
        var enabled: Boolean? = false
        var closeButtonDelay: Duration? = null
        var autoCloseDelay: Duration? = null

        // All bits start set. Bits 2, 3 and 4 stand for enabled, closeButtonDelay and
        // autoCloseDelay, and each is cleared once its value is read. A set bit tells the
        // default-arguments constructor to use that parameter's default. Bits 0 and 1 are never
        // cleared here.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    placementSuffix =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "placementSuffix",
                            "placementSuffix", reader
                        )
                }
                1 -> {
                    // A JSON null for any known key throws here rather than being stored as null.
                    sizes = setOfSizeImplAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sizes", "sizes", reader
                    )
                }
                2 -> {
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "enabled", "enabled", reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    closeButtonDelay = durationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "closeButtonDelay", "closeButtonDelay", reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    autoCloseDelay = durationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "autoCloseDelay", "autoCloseDelay", reader
                        )
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4, 8 and 16 cleared is -1 - 28 = -29, so this is true only when all three
        // defaulted keys were read, and the !! casts cannot fail.
        if (mask == -29) {
            // All parameters default value are provided.
            return CoverAdConfig(
                placementSuffix = placementSuffix
                    ?: throw Util.missingProperty(
                        "placementSuffix", "placementSuffix", reader
                    ),
                sizes = sizes ?: throw Util.missingProperty("sizes", "sizes", reader),
                enabled = enabled!!,
                closeButtonDelay = closeButtonDelay!!,
                autoCloseDelay = autoCloseDelay!!
            )
        }
        // Example: JSON with only placementSuffix, sizes and enabled leaves mask at -1 and not 4 =
        // -5. That is not -29, so this path runs with bits 8 and 16 still set, and both delays
        // take their defaults.
        var localConstructor: Constructor<CoverAdConfig>? = constructorRef
        if (localConstructor == null) {
            // lazily fetch the constructor to avoid using reflection
            // if all properties' default value is provided.
            localConstructor = CoverAdConfig::class.java.getDeclaredConstructor(
                String::class.java, MutableSet::class.java, Boolean::class.javaPrimitiveType,
                Duration::class.java, Duration::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter, and required values missing from the JSON
        // throw before construction.
        val result = localConstructor.newInstance(
            placementSuffix ?: throw Util.missingProperty(
                "placementSuffix", "placementSuffix",
                reader
            ),
            sizes ?: throw Util.missingProperty("sizes", "sizes", reader), enabled,
            closeButtonDelay, autoCloseDelay, mask, null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CoverAdConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and defaulted properties are written even when they
        // hold their defaults.
        writer.beginObject()
        writer.name("placementSuffix")
        stringAdapter.toJson(writer, value_.placementSuffix)
        writer.name("sizes")
        setOfSizeImplAdapter.toJson(writer, value_.sizes)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("closeButtonDelay")
        durationAdapter.toJson(writer, value_.closeButtonDelay)
        writer.name("autoCloseDelay")
        durationAdapter.toJson(writer, value_.autoCloseDelay)
        writer.endObject()
    }
}
