/*
 * Consumes any JSON object by skipping every name and value. It then returns an
 * UnknownModelWrapper whose laneItem keeps its null default. Writing one produces an empty object.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnknownModelWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnknownModelWrapper>() {
  /**
   * With no names in this table, selectName returns -1 for every name, so only the skip branch
   * ever runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UnknownModelWrapper").append(')') }

  override fun fromJson(reader: JsonReader): UnknownModelWrapper {
    var _reader = reader
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Nothing that was read feeds the constructor, because laneItem is transient and takes its
    // default.
    return UnknownModelWrapper(
    )
  }

  override fun toJson(writer: JsonWriter, value: UnknownModelWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
