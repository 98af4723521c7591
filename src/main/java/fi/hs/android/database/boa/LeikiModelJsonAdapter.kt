/*
 * Reads and writes LeikiModel as a JSON object holding one article id string and six string lists.
 * fromJson clears one bit in a mask for each key it meets. If all seven keys were present it calls
 * the primary constructor. Otherwise it calls the defaults constructor, which is looked up once by
 * reflection and cached in constructorRef, and passes it the mask. toJson always writes all seven
 * keys in a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeikiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeikiModel>() {
    /**
     * The key order here fixes the index that selectName returns, and the when branches and mask
     * bits follow it: articleId is index 0 and bit 0, and brandsf is index 6 and bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "kwLoc",
            "kwComp", "kwInd", "kwCont", "kwIab2", "brandsf")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "articleId")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
              emptySet(), "kwLoc")

    /**
     * This is set on the first read that lacks a key and reused afterwards, and the field is
     * volatile so other threads see the stored value. Two threads may both look the constructor up
     * before either stores it.
     */
    @Volatile
    private var constructorRef: Constructor<LeikiModel>? = null

    override fun fromJson(reader: JsonReader): LeikiModel {
        // All bits start set, and each key that is read clears its own bit. A bit still set at the
        // end marks an absent property that should take its default.
        var mask0 = -1
        var articleId: String? = null
        var kwLoc: List<String>? = null
        var kwComp: List<String>? = null
        var kwInd: List<String>? = null
        var kwCont: List<String>? = null
        var kwIab2: List<String>? = null
        var brandsf: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted for articleId and still counts as present,
                    // so it clears bit 0.
                    articleId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A null list throws an error naming the key, so a list bit is cleared only
                    // after a non-null value is stored.
                    kwLoc = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kwLoc",
                            "kwLoc", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    kwComp = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kwComp",
                            "kwComp", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    kwInd = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kwInd",
                            "kwInd", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    kwCont = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kwCont",
                            "kwCont", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    kwIab2 = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kwIab2",
                            "kwIab2", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    brandsf = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandsf",
                            "brandsf", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with the low seven bits cleared, which means every key was seen, so the
        // casts to List<String> hold. Example: an object with only articleId and kwLoc leaves the
        // mask at 0xFFFFFFFC. It takes the else branch, and bits 2 to 6 give defaults to the other
        // five lists.
        return if (mask0 == 0xFFFFFF80.toInt()) {
            LeikiModel(articleId, kwLoc as List<String>, kwComp as List<String>, kwInd as List<String>,
                    kwCont as List<String>, kwIab2 as List<String>, brandsf as List<String>)
        } else {
            // Some properties were absent: let the defaults constructor fill them in from the mask.
            val localConstructor: Constructor<LeikiModel> = this.constructorRef
                    ?: LeikiModel::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The last two arguments are the mask and the null DefaultConstructorMarker, which the
            // defaults constructor's signature requires.
            localConstructor.newInstance(articleId, kwLoc, kwComp, kwInd, kwCont, kwIab2, brandsf,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LeikiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        nullableStringAdapter.toJson(writer, value.articleId)
        writer.name("kwLoc")
        listOfStringAdapter.toJson(writer, value.kwLoc)
        writer.name("kwComp")
        listOfStringAdapter.toJson(writer, value.kwComp)
        writer.name("kwInd")
        listOfStringAdapter.toJson(writer, value.kwInd)
        writer.name("kwCont")
        listOfStringAdapter.toJson(writer, value.kwCont)
        writer.name("kwIab2")
        listOfStringAdapter.toJson(writer, value.kwIab2)
        writer.name("brandsf")
        listOfStringAdapter.toJson(writer, value.brandsf)
        writer.endObject()
    }

    /**
     * A capacity of 32 is the exact length of "GeneratedJsonAdapter(LeikiModel)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LeikiModel").append(')')
    }
}
