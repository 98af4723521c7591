/*
 * Reads and writes LocalNews.ResolutionInfo as a JSON object with two required string fields,
 * method and id, both handled by one String adapter. Unknown keys are skipped on read. A JSON null
 * or an absent key for either field throws, and writing emits method first, then id.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalNews_ResolutionInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalNews.ResolutionInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("method", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "method")

  override fun toString(): String = "GeneratedJsonAdapter(LocalNews.ResolutionInfo)"

  override fun fromJson(reader: JsonReader): LocalNews.ResolutionInfo {
    var method: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)
        // Repeated keys overwrite earlier values, so the last occurrence of id is kept.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are absent, method is checked first, so the error names method.
    return LocalNews.ResolutionInfo(
        method = method ?: throw Util.missingProperty("method", "method", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalNews.ResolutionInfo?) {
    if (value_ == null) {
      // Null is refused instead of written, so a nullable ResolutionInfo needs this adapter
      // wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
