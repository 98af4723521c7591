/*
 * Reads and writes EditionPartRaw as a JSON object, handing each property to a child adapter that
 * is fetched once from the Moshi instance at construction. fromJson accepts fields in any order
 * into local variables and keeps the last value when a name repeats. It checks required fields
 * only after endObject. toJson writes all eight names in a fixed order. Only type is required, and
 * the other properties stay null when absent or explicitly null.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EditionPartRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditionPartRaw>() {
  /**
   * The position in this list is the index that selectName returns, so the when branches 0 to 7 in
   * fromJson must keep the same order; -1 means a name not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "ad", "laneId", "title",
      "analyticsMetadata", "items", "color", "editorialBoardInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableEditionAdAdapter: JsonAdapter<EditionAd?> =
      moshi.adapter(EditionAd::class.java, emptySet(), "ad")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "laneId")

  /**
   * Shared by title and color, which are both nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableAnalyticsMetadataModelAdapter: JsonAdapter<AnalyticsMetadataModel?> =
      moshi.adapter(AnalyticsMetadataModel::class.java, emptySet(), "analyticsMetadata")

  private val nullableListOfSectionItemAdapter: JsonAdapter<List<SectionItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SectionItem::class.java),
      emptySet(), "items")

  private val nullableEditorialBoardInfoAdapter: JsonAdapter<EditorialBoardInfo?> =
          moshi.adapter(EditorialBoardInfo::class.java, emptySet(), "editorialBoardInfo")

  /**
   * Capacity 36 fits "GeneratedJsonAdapter(EditionPartRaw)" exactly: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EditionPartRaw").append(')') }

  override fun fromJson(reader: JsonReader): EditionPartRaw {
    var type: String? = null
    var ad: EditionAd? = null
    var laneId: Long? = null
    var title: String? = null
    var analyticsMetadata: AnalyticsMetadataModel? = null
    var items: List<SectionItem>? = null
    var color: String? = null
    var editorialBoardInfo: EditorialBoardInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for type fails at once with unexpectedNull, whereas every other
        // field accepts null.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> ad = nullableEditionAdAdapter.fromJson(reader)
        2 -> laneId = nullableLongAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> analyticsMetadata = nullableAnalyticsMetadataModelAdapter.fromJson(reader)
        5 -> items = nullableListOfSectionItemAdapter.fromJson(reader)
        6 -> color = nullableStringAdapter.fromJson(reader)
        7 -> editorialBoardInfo = nullableEditorialBoardInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched name and skipValue drops its value, including whole
          // nested objects or arrays, so the loop resumes at the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A type key that never appeared throws missingProperty. For example, {"ad":{}} fails here,
    // while {"type":"x"} succeeds with every other field null.
    return EditionPartRaw(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        ad = ad,
        laneId = laneId,
        title = title,
        analyticsMetadata = analyticsMetadata,
        items = items,
        color = color,
        editorialBoardInfo = editorialBoardInfo,
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditionPartRaw?) {
    // This adapter is not null-safe itself; null values must be handled by a nullSafe wrapper
    // before they reach it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("ad")
    nullableEditionAdAdapter.toJson(writer, value_.ad)
    writer.name("laneId")
    nullableLongAdapter.toJson(writer, value_.laneId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("analyticsMetadata")
    nullableAnalyticsMetadataModelAdapter.toJson(writer, value_.analyticsMetadata)
    writer.name("items")
    nullableListOfSectionItemAdapter.toJson(writer, value_.items)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("editorialBoardInfo")
    nullableEditorialBoardInfoAdapter.toJson(writer, value_.editorialBoardInfo)
    writer.endObject()
  }
}
