/*
 * Reads and writes FeedModel as a JSON object with five named fields. Each field goes through a
 * Moshi adapter for its own type, and each of these adapters is fetched once in the constructor.
 * fromJson collects the fields into locals in any order and skips unknown names. It builds the
 * model only after the object closes, so laneItems must be present and non-null while the other
 * four fields may be absent or null. toJson writes all five names in a fixed order, including null
 * values.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FeedModelJsonAdapter(moshi: Moshi): JsonAdapter<FeedModel>() {
    /**
     * Index order must match the when branches in fromJson, with analyticsMetadata at 0 and next
     * at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analyticsMetadata", "adMetadata", "laneItems", "sectionTheme", "next")
    private val nullableAnalyticsMetadataModelAdapter: JsonAdapter<AnalyticsMetadataModel?> =
        moshi.adapter(AnalyticsMetadataModel::class.java, emptySet(), "analyticsMetadata")
    private val nullableAdMetadataModelAdapter: JsonAdapter<AdMetadataModel?> =
        moshi.adapter(AdMetadataModel::class.java, emptySet(), "adMetadata")
    private val listOfLaneItemWrapperAdapter: JsonAdapter<List<LaneItemWrapper>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LaneItemWrapper::class.java), emptySet(), "laneItems")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sectionTheme")
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null decodes to a Kotlin null instead
     * of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "next")

    override fun toString(): String =
        StringBuilder(31).append("GeneratedJsonAdapter(").append("FeedModel").append(')').toString()

    override fun fromJson(reader: JsonReader): FeedModel {

        reader.beginObject()
        var analyticsMetadata: AnalyticsMetadataModel? = null
        var adMetadata: AdMetadataModel? = null
        var laneItems: List<LaneItemWrapper>? = null
        var sectionTheme: String? = null
        var next: Int? = null

        while (reader.hasNext()) {
            // selectName gives the index in options or -1 for any other key, and it leaves that
            // key unread, which is why skipName comes before skipValue.
            when (reader.selectName(options)) {
                0 -> analyticsMetadata = nullableAnalyticsMetadataModelAdapter.fromJson(reader)
                1 -> adMetadata = nullableAdMetadataModelAdapter.fromJson(reader)
                // An explicit null for laneItems fails at once, unlike the four nullable fields.
                2 -> laneItems = listOfLaneItemWrapperAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("laneItems", "laneItems", reader)
                3 -> sectionTheme = nullableStringAdapter.fromJson(reader)
                4 -> next = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing laneItems key leaves the local null and fails here. If a key repeats, the last
        // value read wins.
        return FeedModel(analyticsMetadata, adMetadata, laneItems
            ?: throw Util.missingProperty("laneItems", "laneItems", reader), sectionTheme,
            next)
    }

    override fun toJson(writer: JsonWriter, value_: FeedModel?) {
        // A null model is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analyticsMetadata")
        nullableAnalyticsMetadataModelAdapter.toJson(writer, value_.analyticsMetadata)
        writer.name("adMetadata")
        nullableAdMetadataModelAdapter.toJson(writer, value_.adMetadata)
        writer.name("laneItems")
        listOfLaneItemWrapperAdapter.toJson(writer, value_.laneItems)
        writer.name("sectionTheme")
        nullableStringAdapter.toJson(writer, value_.sectionTheme)
        writer.name("next")
        nullableIntAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
