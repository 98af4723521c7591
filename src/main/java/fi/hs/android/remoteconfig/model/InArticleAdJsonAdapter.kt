/*
 * Reads and writes InArticleAd as a JSON object with the keys config, position, visibleIn and
 * visibleIfSubscribed, passing each value to a Moshi adapter for its type. fromJson uses the
 * bitmask mask0 to record which of the two defaultable fields it read. If both were read, it calls
 * the plain constructor; otherwise it calls a cached reflective constructor that fills in the
 * missing defaults. toJson writes all four keys in a fixed order and rejects a null value.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fi.hs.android.common.api.config.RemoteConfig
import java.lang.reflect.Constructor

class InArticleAdJsonAdapter(moshi: Moshi) : JsonAdapter<InArticleAd>() {
    /**
     * selectName returns indices in this key order, so the when branches 0 to 3 must stay aligned
     * with it.
     */
    private val options = JsonReader.Options.of("config", "position", "visibleIn",
            "visibleIfSubscribed")

    private val adConfigAdapter = moshi.adapter<AdConfig>(AdConfig::class.java, emptySet(), "config")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "position")

    private val setOfArticleOriginAdapter = moshi.adapter<Set<RemoteConfig.Ads.ArticleOrigin>>(Types.newParameterizedType(Set::class.java, RemoteConfig.Ads.ArticleOrigin::class.java), emptySet(),
            "visibleIn")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "visibleIfSubscribed")

    /**
     * Cached after the first reflective lookup; concurrent first calls may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<InArticleAd>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InArticleAd)"

    override fun fromJson(reader: JsonReader): InArticleAd {
        var config: AdConfig? = null
        var position: Int? = null
        var visibleIn: Set<RemoteConfig.Ads.ArticleOrigin>? = null
        // Starts as false rather than null so that a primitive boolean can still be passed to the
        // reflective constructor when the key is absent; the bit left set in mask0 makes the
        // constructor use the declared default instead.
        var visibleIfSubscribed: Boolean? = false
        // All bits set means every defaultable parameter uses its default; bit 2 stands for
        // visibleIn and bit 3 for visibleIfSubscribed, and each is cleared once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known key throws, and a key that appears twice keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> config = adConfigAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("config", "config", reader)
                1 -> position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                2 -> {
                    visibleIn = setOfArticleOriginAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("visibleIn", "visibleIn", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    visibleIfSubscribed = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("visibleIfSubscribed",
                                    "visibleIfSubscribed", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present, -1 with bits 2 and 3 cleared gives 0xfffffff3; with
        // only visibleIn present it is 0xfffffffb, which falls through to the reflective path.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InArticleAd(
                    config = config ?: throw Util.missingProperty("config", "config", reader),
                    position = position ?: throw Util.missingProperty("position", "position",
                            reader),
                    visibleIn = visibleIn!!,
                    visibleIfSubscribed = visibleIfSubscribed!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: InArticleAd::class.java.getDeclaredConstructor(AdConfig::class.java,
                Int::class.javaPrimitiveType, Set::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also(
                {
                    this.constructorRef = it as Constructor<InArticleAd>?
                })
        // mask0 tells the constructor which arguments to replace with their defaults, while a
        // missing config or position still throws here.
        val result = localConstructor.newInstance(
                config ?: throw Util.missingProperty("config", "config", reader),
                position ?: throw Util.missingProperty("position", "position", reader),
                visibleIn,
                visibleIfSubscribed,
                mask0,
                null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: InArticleAd?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config")
        adConfigAdapter.toJson(writer, value_.config)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("visibleIn")
        setOfArticleOriginAdapter.toJson(writer, value_.visibleIn)
        writer.name("visibleIfSubscribed")
        booleanAdapter.toJson(writer, value_.visibleIfSubscribed)
        writer.endObject()
    }
}
