/*
 * Reads and writes an Icon as a JSON object with the string properties inactive and active, using
 * one shared String adapter for both. fromJson skips unknown keys and rejects an explicit null
 * with unexpectedNull. A key missing from the object fails with missingProperty once the object
 * ends. toJson writes both keys in a fixed order and throws on a null Icon.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Icon>() {
  /**
   * Index 0 is inactive and 1 is active, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inactive", "active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "inactive")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Icon").append(')') }

  public override fun fromJson(reader: JsonReader): Icon {
    var inactive: String? = null
    var active: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> inactive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inactive",
            "inactive", reader)
        1 -> active = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Icon(
        inactive = inactive ?: throw Util.missingProperty("inactive", "inactive", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Icon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inactive")
    stringAdapter.toJson(writer, value_.inactive)
    writer.name("active")
    stringAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}
