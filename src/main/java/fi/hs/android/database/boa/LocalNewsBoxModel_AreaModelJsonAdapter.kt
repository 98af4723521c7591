/*
 * Reads and writes LocalNewsBoxModel.AreaModel as a JSON object with a numeric boxId and a string
 * title. Both fields are required on read. A JSON null throws inside the loop, an absent key
 * throws when the model is built, and unknown keys are skipped. Writing emits both keys in the
 * order boxId, then title.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalNewsBoxModel_AreaModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalNewsBoxModel.AreaModel>() {
  /**
   * selectName returns a name's index in this list (boxId 0, title 1), or -1 for any other name,
   * and that index picks the branch in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("boxId", "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "boxId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(LocalNewsBoxModel.AreaModel)"

  override fun fromJson(reader: JsonReader): LocalNewsBoxModel.AreaModel {
    var boxId: Long? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // boxId is read through the adapter for the primitive long type, so the JSON value must be
        // a number that fits in a Long.
        0 -> boxId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("boxId", "boxId", reader)
        1 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in parameter order, so if both keys are absent the error
    // names boxId.
    return LocalNewsBoxModel.AreaModel(
        boxId = boxId ?: throw Util.missingProperty("boxId", "boxId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalNewsBoxModel.AreaModel?) {
    if (value_ == null) {
      // Null is refused instead of written, so a nullable AreaModel needs this adapter wrapped
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("boxId")
    // boxId is written through the same adapter that reads it, so a round trip keeps its numeric
    // form.
    longAdapter.toJson(writer, value_.boxId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
