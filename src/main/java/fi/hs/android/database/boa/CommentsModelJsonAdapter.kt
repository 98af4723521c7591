/*
 * Reads and writes CommentsModel as JSON. Since no property has a default, it needs no mask or
 * reflective constructor. Each known key is read into a nullable local, and unknown keys are
 * skipped. Once the object ends, all four locals are checked and the model is built directly.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommentsModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentsModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isVisible", "hasEnded",
      "totalComments", "widgetUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVisible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalComments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "widgetUrl")

  override fun toString(): String = "GeneratedJsonAdapter(" + "CommentsModel" +
      ')'

  /**
   * A key given as JSON null fails at once through unexpectedNull. A key that never appears fails
   * after the loop through missingProperty.
   */
  override fun fromJson(reader: JsonReader): CommentsModel {
    var isVisible: Boolean? = null
    var hasEnded: Boolean? = null
    var totalComments: Int? = null
    var widgetUrl: String? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isVisible
          isVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible",
              "isVisible", reader)
        }
        1 -> {
          // hasEnded
          hasEnded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasEnded", "hasEnded",
              reader)
        }
        2 -> {
          // totalComments
          totalComments = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalComments",
              "totalComments", reader)
        }
        3 -> {
          // widgetUrl
          widgetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetUrl",
              "widgetUrl", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so the error reports the first missing property only.
    return CommentsModel(isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible",
        reader), hasEnded = hasEnded ?: throw Util.missingProperty("hasEnded", "hasEnded", reader),
        totalComments = totalComments ?: throw Util.missingProperty("totalComments", "totalComments",
        reader), widgetUrl = widgetUrl ?: throw Util.missingProperty("widgetUrl", "widgetUrl", reader))
  }

  /**
   * A null value throws. Otherwise it always writes all four keys in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: CommentsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.name("hasEnded")
    booleanAdapter.toJson(writer, value_.hasEnded)
    writer.name("totalComments")
    intAdapter.toJson(writer, value_.totalComments)
    writer.name("widgetUrl")
    stringAdapter.toJson(writer, value_.widgetUrl)
    writer.endObject()
  }
}
