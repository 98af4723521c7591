/*
 * Reads and writes LinkModel as a JSON object using Moshi adapters for String, Long, Boolean and
 * BoaPictureModel. fromJson requires three keys and lets four nullable strings fall back to null.
 * It tracks in a bit mask only the two keys whose constructor parameters have defaults. If both
 * were present it calls the primary constructor; otherwise the cached defaults constructor gets
 * the mask, so an absent picture or showPaywall takes its default. toJson writes all nine keys in
 * a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkModel>() {
    /**
     * The index order matches the when branches and the constructor parameter positions, which is
     * why picture uses bit 4 and showPaywall uses bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date",
            "mainHeader", "storyLogo", "picture", "paidType", "showPaywall", "sectionName",
            "sectionTheme")
    /**
     * This adapter is shared by id and mainHeader, which are both non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "date")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "storyLogo")
    private val nullableBoaPictureModelAdapter: JsonAdapter<BoaPictureModel?> =
            moshi.adapter(BoaPictureModel::class.java, emptySet(), "picture")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "showPaywall")

    /**
     * This is cached after the first read that lacks picture or showPaywall, and two threads may
     * both look it up before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<LinkModel>? = null

    override fun fromJson(reader: JsonReader): LinkModel {
        // Only bits 4 and 6 are ever cleared, because the other properties have no default and
        // need no tracking.
        var mask0 = -1
        var id: String? = null
        var date: Long? = null
        var mainHeader: String? = null
        var storyLogo: String? = null
        var picture: BoaPictureModel? = null
        var paidType: String? = null
        // This false is a placeholder: if the key is absent, bit 6 stays set and the defaults
        // constructor replaces it with true.
        var showPaywall: Boolean? = false
        var sectionName: String? = null
        var sectionTheme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null for id, date or mainHeader fails at once, but a missing key is only
                    // caught after the whole object has been read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                2 -> mainHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mainHeader", "mainHeader", reader)
                3 -> storyLogo = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // An explicit null still clears bit 4; the default is also null, so only the
                    // constructor path differs.
                    picture = nullableBoaPictureModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> paidType = nullableStringAdapter.fromJson(reader)
                6 -> {
                    showPaywall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showPaywall", "showPaywall", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> sectionName = nullableStringAdapter.fromJson(reader)
                8 -> sectionTheme = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, and a repeated key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFAF is -1 with bits 4 and 6 cleared, so both defaulted keys were read and
        // showPaywall!! holds a value that was read. Example: an object with picture but no
        // showPaywall leaves the mask at 0xFFFFFFEF. It then goes to the else branch and gets
        // showPaywall = true.
        return if (mask0 == 0xFFFFFFAF.toInt()) {
            LinkModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                mainHeader = mainHeader ?: throw Util.missingProperty("mainHeader", "mainHeader", reader),
                storyLogo = storyLogo,
                picture = picture,
                paidType = paidType,
                showPaywall = showPaywall!!,
                sectionName = sectionName,
                sectionTheme = sectionTheme)
        } else {
            // Some defaulted properties were absent: let the defaults constructor fill them in from the mask.
            val localConstructor: Constructor<LinkModel> = this.constructorRef ?:
            LinkModel::class.java.getDeclaredConstructor(String::class.java, Long::class.java,
                    String::class.java, String::class.java, BoaPictureModel::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The required properties are checked again here. The boxed showPaywall is passed for
            // the primitive boolean parameter, followed by the mask and the null marker.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                mainHeader ?: throw Util.missingProperty("mainHeader", "mainHeader", reader),
                storyLogo,
                picture,
                paidType,
                showPaywall,
                sectionName,
                sectionTheme,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null, while nullable properties go
     * through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: LinkModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("mainHeader")
        stringAdapter.toJson(writer, value.mainHeader)
        writer.name("storyLogo")
        nullableStringAdapter.toJson(writer, value.storyLogo)
        writer.name("picture")
        nullableBoaPictureModelAdapter.toJson(writer, value.picture)
        writer.name("paidType")
        nullableStringAdapter.toJson(writer, value.paidType)
        writer.name("showPaywall")
        booleanAdapter.toJson(writer, value.showPaywall)
        writer.name("sectionName")
        nullableStringAdapter.toJson(writer, value.sectionName)
        writer.name("sectionTheme")
        nullableStringAdapter.toJson(writer, value.sectionTheme)
        writer.endObject()
    }

    /**
     * A capacity of 31 is the exact length of "GeneratedJsonAdapter(LinkModel)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LinkModel").append(')')
    }
}
