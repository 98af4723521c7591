/*
 * Converts a TagLane to and from a JSON object with six keys, each handled by its own delegate
 * adapter that Moshi supplies at construction. fromJson collects values into local variables as
 * keys arrive in any order, then builds TagLane once the object closes. toJson writes all six keys
 * in a fixed order. tag and laneItems are required, so an explicit JSON null or a missing key
 * throws; the other four may be null or absent.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagLaneJsonAdapter(moshi: Moshi) : JsonAdapter<TagLane>() {
  /**
   * selectName in fromJson returns each key's index in this list, so reordering it would remap
   * every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag", "analyticsMetadata",
      "adMetadata", "laneItems", "sectionTheme", "next")

  private val tagModelAdapter: JsonAdapter<TagModel> = moshi.adapter(TagModel::class.java,
      emptySet(), "tag")

  private val nullableAnalyticsMetadataModelAdapter:
      JsonAdapter<AnalyticsMetadataModel?> = moshi.adapter(AnalyticsMetadataModel::class.java,
      emptySet(), "analyticsMetadata")

  private val nullableAdMetadataModelAdapter: JsonAdapter<AdMetadataModel?> =
      moshi.adapter(AdMetadataModel::class.java, emptySet(), "adMetadata")

  private val listOfLaneItemWrapperAdapter: JsonAdapter<List<LaneItemWrapper>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LaneItemWrapper::class.java),
      emptySet(), "laneItems")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sectionTheme")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "next")

  /**
   * Capacity 29 is the exact output length: 21 characters of prefix, 7 of TagLane and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TagLane").append(')') }

  override fun fromJson(reader: JsonReader): TagLane {
    reader.beginObject()
    var tag: TagModel? = null
    var analyticsMetadata: AnalyticsMetadataModel? = null
    var adMetadata: AdMetadataModel? = null
    var laneItems: List<LaneItemWrapper>? = null
    var sectionTheme: String? = null
    var next: Int? = null
    while (reader.hasNext()) {
      // Keys not in options give -1. A repeated key overwrites the earlier value, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> tag = tagModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
            reader)
        1 -> analyticsMetadata = nullableAnalyticsMetadataModelAdapter.fromJson(reader)
        2 -> adMetadata = nullableAdMetadataModelAdapter.fromJson(reader)
        3 -> laneItems = listOfLaneItemWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "laneItems", "laneItems", reader)
        4 -> sectionTheme = nullableStringAdapter.fromJson(reader)
        5 -> next = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before the required-field checks below, so a missing key is
    // reported only after reading ends.
    reader.endObject()
    return TagLane(
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        analyticsMetadata = analyticsMetadata,
        adMetadata = adMetadata,
        laneItems = laneItems ?: throw Util.missingProperty("laneItems", "laneItems", reader),
        sectionTheme = sectionTheme,
        next = next
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagLane?) {
    // Writing a null TagLane directly throws, so callers that may hold null need a null-safe
    // wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    tagModelAdapter.toJson(writer, value_.tag)
    // Whether a null nullable field appears as an explicit JSON null or its key is dropped depends
    // on the writer's serializeNulls setting.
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
