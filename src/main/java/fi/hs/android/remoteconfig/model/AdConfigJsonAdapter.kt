/*
 * Reads and writes AdConfig as a JSON object with the fields placementSuffix and sizes. Each value
 * is handed to an adapter taken from the Moshi instance at construction. fromJson matches names by
 * index against a prebuilt options table and skips unknown fields. It throws on null or missing
 * fields rather than using defaults. toJson always writes both fields in a fixed order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AdConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdConfig>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is placementSuffix and 1 is
   * sizes, so a reorder must change both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placementSuffix", "sizes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "placementSuffix")

  private val setOfSizeImplAdapter: JsonAdapter<Set<SizeImpl>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, SizeImpl::class.java), emptySet(),
      "sizes")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("AdConfig").append(')') }

  public override fun fromJson(reader: JsonReader): AdConfig {
    var placementSuffix: String? = null
    var sizes: Set<SizeImpl>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options. A repeated key overwrites the earlier
      // value, so the last one wins.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, naming the field and the reader path.
        0 -> placementSuffix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placementSuffix", "placementSuffix", reader)
        1 -> sizes = setOfSizeImplAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizes", "sizes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object throws missingProperty; for example, {"sizes":[]} fails on
    // placementSuffix.
    return AdConfig(
        placementSuffix = placementSuffix ?: throw Util.missingProperty("placementSuffix", "placementSuffix", reader),
        sizes = sizes ?: throw Util.missingProperty("sizes", "sizes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placementSuffix")
    stringAdapter.toJson(writer, value_.placementSuffix)
    writer.name("sizes")
    setOfSizeImplAdapter.toJson(writer, value_.sizes)
    writer.endObject()
  }
}
