/*
 * Reads and writes AnalyticsMetadataModel as a JSON object with fifteen named keys, using one
 * Moshi adapter per value type. fromJson matches each key by its position in options and keeps the
 * value in a local. For eleven optional fields it also clears a bit in a mask to record that the
 * key was present. Unknown keys are skipped. When all eleven were present it calls the normal
 * constructor. Otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached in constructorRef, so absent fields take the model's defaults. toJson writes all fields
 * under the same keys in the same order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter for using Moshi with [AnalyticsMetadataModel]
 *
 * @property options [JsonReader.Options]
 * @property stringAdapter Mandatory string field adapter
 * @property nullableStringAdapter Optional string field adapter
 * @property nullableLongAdapter Optional long field adapter
 * @property nullableIntAdapter Optional integer field adapter
 * @property constructorRef Constructor reference for [AnalyticsMetadataModel]
 */
class AnalyticsMetadataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsMetadataModel>() {

    @Volatile
    private var constructorRef: Constructor<AnalyticsMetadataModel>? = null

    /**
     * Order matters: selectName returns the position of the matched key, and the when branches 0
     * to 14 in fromJson depend on these positions. Adding or reordering keys means changing those
     * branches and the mask bits. Keys are matched exactly, so "pageID" and "themetags" differ
     * from the property spelling.
     */
    private val options =
        JsonReader.Options.of(
            "pageType",
            "pageTitle",
            "category",
            "fullCategory",
            "pageVariant",
            "pageID",
            "publishedDate",
            "themetags",
            "contentLength",
            "author",
            "paywallStatus",
            "fullUrl",
            "audienceProjectSectionIdAndroid",
            "nodeID",
            "tagID",
        )

    /**
     * This adapter is shared by pageType and pageTitle. fromJson turns a null result into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pageType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "category"
    )

    /**
     * javaObjectType requests the boxed Long, which matches the Long? properties. It is reused for
     * pageId, publishedDate, nodeId and tagId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "pageId"
    )

    /**
     * Boxed Int for the nullable contentLength.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "contentLength"
    )

    /**
     * Produces "GeneratedJsonAdapter(AnalyticsMetadataModel)"; 44 is only the builder's starting
     * capacity.
     */
    override fun toString() =
        StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("AnalyticsMetadataModel")
            .append(')')
            .toString()

    /**
     * Converts a Json to an object
     *
     * @param reader Moshi json reader
     *
     * @return [AnalyticsMetadataModel]
     */
    override fun fromJson(reader: JsonReader): AnalyticsMetadataModel {

        reader.beginObject()

        // A set bit marks an optional field that was not read and should get its default value
        var mask = -1
        // Every local starts null, so a key absent from the JSON leaves it null; for pageType and
        // pageTitle that null later raises missingProperty.
        var pageType: String? = null
        var pageTitle: String? = null
        var category: String? = null
        var fullCategory: String? = null
        var pageVariant: String? = null
        var pageId: Long? = null
        var publishedDate: Long? = null
        var themeTags: String? = null
        var contentLength: Int? = null
        var author: String? = null
        var paywallStatus: String? = null
        var fullUrl: String? = null
        var audienceProjectSectionIdAndroid: String? = null
        var nodeId: Long? = null
        var tagId: Long? = null

        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for an unknown key. A key that appears
            // twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                // A present but null pageType fails here with unexpectedNull, which is a different
                // error from the missingProperty raised later when the key is absent.
                0 -> pageType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageType", "pageType", reader)

                1 -> pageTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageTitle", "pageTitle", reader)

                // category and fullCategory clear no mask bit, so their absence never forces the
                // default-argument constructor; when absent they are passed as null.
                2 -> category = nullableStringAdapter.fromJson(reader)

                3 -> fullCategory = nullableStringAdapter.fromJson(reader)

                4 -> {
                    pageVariant = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 to record that pageVariant was present, even when its value was
                    // JSON null, so an explicit null is kept instead of the default. Branches 5 to
                    // 14 do the same with their own index.
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    pageId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    publishedDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    themeTags = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    contentLength = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }

                10 -> {
                    paywallStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }

                11 -> {
                    fullUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    audienceProjectSectionIdAndroid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }

                13 -> {
                    nodeId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }

                14 -> {
                    tagId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every optional field was read, so no default values are needed
        if (mask == -32753) {
            // -32753 is -1 with bits 4 to 14 cleared: those bits sum to 32752, and its bitwise
            // inverse is -32753. A missing optional key leaves its bit set, and this comparison
            // then fails.
            return AnalyticsMetadataModel(
                pageType ?: throw Util.missingProperty(
                    "pageType",
                    "pageType",
                    reader
                ),
                pageTitle ?: throw Util.missingProperty(
                    "pageTitle",
                    "pageTitle",
                    reader
                ),
                category,
                fullCategory,
                pageVariant,
                pageId,
                publishedDate,
                themeTags,
                contentLength,
                author,
                paywallStatus,
                fullUrl,
                audienceProjectSectionIdAndroid,
                nodeId,
                tagId
            )
        }

        // Synthetic constructor that fills in defaults for the fields marked in the mask
        val localConstructor: Constructor<AnalyticsMetadataModel> = this.constructorRef
            ?: AnalyticsMetadataModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Arguments are the fifteen values, then the mask, which tells the synthetic constructor
        // which parameters get defaults, then null for the DEFAULT_CONSTRUCTOR_MARKER slot. The
        // required-field checks run before the reflective call. For example, if only pageVariant
        // was absent, bit 4 stays set and pageVariant takes its default.
        return localConstructor.newInstance(
            pageType ?: throw Util.missingProperty(
                "pageType",
                "pageType",
                reader
            ),
            pageTitle ?: throw Util.missingProperty(
                "pageTitle",
                "pageTitle",
                reader
            ),
            category,
            fullCategory,
            pageVariant,
            pageId,
            publishedDate,
            themeTags,
            contentLength,
            author,
            paywallStatus,
            fullUrl,
            audienceProjectSectionIdAndroid,
            nodeId,
            tagId,
            mask,
            null
        )
    }

    /**
     * Writes an object as json
     *
     * @param writer Moshi json writer
     * @param value_ [AnalyticsMetadataModel]
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AnalyticsMetadataModel?
    ) {
        // A nullable value has to go through a nullSafe() wrapper, which writes null itself before
        // this adapter is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names mirror options, including "pageID", "themetags", "nodeID" and "tagID", so
        // output read back by fromJson lands in the same fields.
        writer.name("pageType")
        stringAdapter.toJson(
            writer, value_.pageType
        )
        writer.name("pageTitle")
        stringAdapter.toJson(
            writer, value_.pageTitle
        )
        // Null values pass through the nullable adapters. Whether the key is then written with
        // null or dropped depends on the writer's serializeNulls setting.
        writer.name("category")
        nullableStringAdapter.toJson(
            writer, value_.category
        )
        writer.name("fullCategory")
        nullableStringAdapter.toJson(
            writer, value_.fullCategory
        )
        writer.name("pageVariant")
        nullableStringAdapter.toJson(
            writer, value_.pageVariant
        )
        writer.name("pageID")
        nullableLongAdapter.toJson(
            writer, value_.pageId
        )
        writer.name("publishedDate")
        nullableLongAdapter.toJson(
            writer, value_.publishedDate
        )
        writer.name("themetags")
        nullableStringAdapter.toJson(
            writer, value_.themeTags
        )
        writer.name("contentLength")
        nullableIntAdapter.toJson(
            writer, value_.contentLength
        )
        writer.name("author")
        nullableStringAdapter.toJson(
            writer, value_.author
        )
        writer.name("paywallStatus")
        nullableStringAdapter.toJson(
            writer, value_.paywallStatus
        )
        writer.name("fullUrl")
        nullableStringAdapter.toJson(
            writer, value_.fullUrl
        )
        writer.name("audienceProjectSectionIdAndroid")
        nullableStringAdapter.toJson(
            writer, value_.audienceProjectSectionIdAndroid
        )
        writer.name("nodeID")
        nullableLongAdapter.toJson(
            writer, value_.nodeId
        )
        writer.name("tagID")
        nullableLongAdapter.toJson(
            writer, value_.tagId
        )
        writer.endObject()
    }
}
