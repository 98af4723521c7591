/*
 * Converts LocalNewsBoxModelWrapper to and from a JSON object with one field, localNewsBox, and
 * passes the nested value to the Moshi adapter for LocalNewsBoxModel. Reading skips any other keys
 * and requires localNewsBox to be present and non-null. Writing emits just that one key.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalNewsBoxModelWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalNewsBoxModelWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("localNewsBox")

  private val localNewsBoxModelAdapter: JsonAdapter<LocalNewsBoxModel> =
      moshi.adapter(LocalNewsBoxModel::class.java, emptySet(), "laneItem")

  override fun toString(): String = "GeneratedJsonAdapter(LocalNewsBoxModelWrapper)"

  override fun fromJson(reader: JsonReader): LocalNewsBoxModelWrapper {
    var laneItem: LocalNewsBoxModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while an absent key is only caught after the loop, so
        // the two cases throw different errors.
        0 -> laneItem = localNewsBoxModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("laneItem", "localNewsBox", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If localNewsBox appears twice, the later value wins because each match overwrites laneItem.
    return LocalNewsBoxModelWrapper(
        laneItem = laneItem ?: throw Util.missingProperty("laneItem", "localNewsBox", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalNewsBoxModelWrapper?) {
    if (value_ == null) {
      // A null wrapper is refused rather than written as JSON null; callers that need nulls must
      // wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("localNewsBox")
    localNewsBoxModelAdapter.toJson(writer, value_.laneItem)
    writer.endObject()
  }
}
