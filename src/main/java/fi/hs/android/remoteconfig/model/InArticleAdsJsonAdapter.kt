/*
 * Converts InArticleAds to and from a JSON object whose only known key is ads, passing the list to
 * a Moshi list adapter for InArticleAd. fromJson skips unknown keys, throws on a JSON null for
 * ads, and uses bit 0 of mask0 to note whether ads was read. If it was, the plain constructor is
 * called. Otherwise a cached reflective constructor receives a null list with bit 0 still set, so
 * the declared empty-list default applies.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InArticleAdsJsonAdapter(moshi: Moshi) : JsonAdapter<InArticleAds>() {
    private val options = JsonReader.Options.of("ads")

    private val listOfInArticleAdAdapter = moshi.adapter<List<InArticleAd>>(Types.newParameterizedType(List::class.java, InArticleAd::class.java), emptySet(),
            "ads")

    @Volatile
    private var constructorRef: Constructor<InArticleAds>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InArticleAds)"

    override fun fromJson(reader: JsonReader): InArticleAds {
        var ads: List<InArticleAd>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ads = listOfInArticleAdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ads", "ads", reader)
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
        // Example: reading ads clears bit 0, turning -1 into 0xfffffffe, while an object without
        // ads leaves mask0 at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InArticleAds(
                    ads = ads!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: InArticleAds::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        val result = localConstructor.newInstance(
                ads,
                mask0,
                null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: InArticleAds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ads")
        listOfInArticleAdAdapter.toJson(writer, value_.ads)
        writer.endObject()
    }
}
