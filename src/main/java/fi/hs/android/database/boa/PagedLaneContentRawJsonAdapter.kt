/*
 * Reads and writes PagedLaneContentRaw JSON by streaming the object's keys into local variables
 * and building the instance once the object closes. title and issues are required: an explicit
 * null throws unexpectedNull and an absent key throws missingProperty. next and analyticsMetadata
 * may be null or absent. Unknown keys are skipped.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import fi.hs.android.common.api.model.RawIssue

class PagedLaneContentRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PagedLaneContentRaw>() {
  /**
   * The index order matches the when branches: 0 for title, 1 for next, 2 for issues and 3 for
   * analyticsMetadata.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "next", "issues",
      "analyticsMetadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Uses the boxed Int type so that the adapter can yield null for next.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "next")

  /**
   * The element type is RawIssue, so each issue is decoded by whatever adapter this Moshi instance
   * holds for that type.
   */
  private val listOfRawIssueAdapter: JsonAdapter<List<RawIssue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RawIssue::class.java), emptySet(),
      "issues")

  private val nullableAnalyticsMetadataModelAdapter: JsonAdapter<AnalyticsMetadataModel?> =
      moshi.adapter(AnalyticsMetadataModel::class.java, emptySet(), "analyticsMetadata")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PagedLaneContentRaw").append(')') }

  override fun fromJson(reader: JsonReader): PagedLaneContentRaw {
    var title: String? = null
    var next: Int? = null
    var issues: List<RawIssue>? = null
    var analyticsMetadata: AnalyticsMetadataModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> next = nullableIntAdapter.fromJson(reader)
        2 -> issues = listOfRawIssueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issues",
            "issues", reader)
        3 -> analyticsMetadata = nullableAnalyticsMetadataModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported here, after the whole object has been consumed.
    return PagedLaneContentRaw(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        next = next,
        issues = issues ?: throw Util.missingProperty("issues", "issues", reader),
        analyticsMetadata = analyticsMetadata
    )
  }

  /**
   * All four keys are written on every call; a null next or analyticsMetadata is passed to its
   * adapter as null.
   */
  override fun toJson(writer: JsonWriter, value_: PagedLaneContentRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("next")
    nullableIntAdapter.toJson(writer, value_.next)
    writer.name("issues")
    listOfRawIssueAdapter.toJson(writer, value_.issues)
    writer.name("analyticsMetadata")
    nullableAnalyticsMetadataModelAdapter.toJson(writer, value_.analyticsMetadata)
    writer.endObject()
  }
}
