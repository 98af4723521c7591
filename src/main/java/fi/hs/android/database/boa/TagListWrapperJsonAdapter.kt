/*
 * Reads and writes a TagListWrapper as a JSON object holding a single required tags array, whose
 * elements go through the TagModel list adapter supplied by Moshi. Unknown keys are skipped on
 * read. An explicit null or a missing tags key throws.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagListWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<TagListWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  private val listOfTagModelAdapter: JsonAdapter<List<TagModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagModel::class.java),
      emptySet(), "tags")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TagListWrapper").append(')') }

  override fun fromJson(reader: JsonReader): TagListWrapper {
    reader.beginObject()
    var tags: List<TagModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null is rejected.
        0 -> tags = listOfTagModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
            "tags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TagListWrapper(
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagListWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only tags is written, so extra keys skipped during reading are not carried through a
    // read-write round trip.
    writer.beginObject()
    writer.name("tags")
    listOfTagModelAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
