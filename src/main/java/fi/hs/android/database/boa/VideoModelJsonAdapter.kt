/*
 * Converts VideoModel to and from JSON with Moshi. Reading walks the object's keys, fills local
 * variables through the field adapters and tracks in a bitmask which of the five keys appeared.
 * That mask decides whether the normal constructor or Kotlin's defaults constructor builds the
 * result. Writing emits all five keys in fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VideoModel>() {
    /**
     * Key order here fixes the indices that selectName returns and the when branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "crossbowId",
        "thumbnail",
        "title",
        "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "crossbowId")

    private val nullableBoaPictureModelAdapter: JsonAdapter<BoaPictureModel?> =
        moshi.adapter(BoaPictureModel::class.java, emptySet(), "thumbnail")

    @Volatile
    private var constructorRef: Constructor<VideoModel>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("VideoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoModel {
        var id: String? = null
        var crossbowId: String? = null
        var thumbnail: BoaPictureModel? = null
        var title: String? = null
        var url: String? = null
        // Every bit starts set; each key read clears its bit (id 1, crossbowId 2, thumbnail 4,
        // title 8, url 16), so a set bit marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id throws, while an absent id falls back to the
                    // empty-string default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    crossbowId = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so null is passed rather than the
                    // default, which here is also null.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    thumbnail = nullableBoaPictureModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // All five keys present: -1 with the low five bits cleared is -32, so every value is
        // passed directly.
        if (mask0 == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            return VideoModel(
                id = id as String,
                crossbowId = crossbowId,
                thumbnail = thumbnail,
                title = title,
                url = url
            )
        } else {
            // Some values are missing, use the synthetic defaults constructor
            val localConstructor: Constructor<VideoModel> = this.constructorRef
                ?: VideoModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    BoaPictureModel::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells Kotlin's defaults constructor which arguments to replace. With only
            // id and title read, the mask is -1 & ~9 = -10, so crossbowId, thumbnail and url take
            // their defaults.
            return localConstructor.newInstance(id,
                crossbowId,
                thumbnail,
                title,
                url,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoModel?) {
        // A null top-level value is rejected; callers must wrap the adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("crossbowId")
        nullableStringAdapter.toJson(writer, value_.crossbowId)
        writer.name("thumbnail")
        nullableBoaPictureModelAdapter.toJson(writer, value_.thumbnail)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
