/*
 * Converts TagIdsWrapper to and from a JSON object that holds a single "tagIds" array of strings.
 * The list adapter is requested from Moshi as a parameterized MutableList of String type. fromJson
 * requires the key to be present and non-null.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagIdsWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagIdsWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tagIds")


  /**
   * An empty JSON array yields an empty list, which is accepted; only a null value or a missing
   * key is rejected.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "tagIds")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TagIdsWrapper").append(')') }

  override fun fromJson(reader: JsonReader): TagIdsWrapper {
    var tagIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> tagIds = this.listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tagIds", "tagIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-key check, so a missing "tagIds" is reported only after
    // the whole object has been read.
    reader.endObject()
    return TagIdsWrapper(
        tagIds = tagIds ?: throw Util.missingProperty("tagIds", "tagIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagIdsWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagIds")
    this.listOfStringAdapter.toJson(writer, value_.tagIds)
    writer.endObject()
  }
}
