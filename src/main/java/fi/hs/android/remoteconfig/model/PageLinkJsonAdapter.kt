/*
 * Converts PageLink objects to and from JSON objects whose only known key is id. fromJson skips
 * unknown keys, throws if id is null or missing, and builds the PageLink directly. toJson rejects
 * a null value and writes a single id entry.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PageLinkJsonAdapter(moshi: Moshi) : JsonAdapter<PageLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageLink").append(')')
  }

  override fun fromJson(reader: JsonReader): PageLink {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If id appears more than once, the last value read is the one kept.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no id key at all, such as an empty object, fails here with missingProperty.
    return PageLink(
        id = id ?: throw missingProperty("id", "id", reader)
    )
  }

  /**
   * Callers that need to write null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PageLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
