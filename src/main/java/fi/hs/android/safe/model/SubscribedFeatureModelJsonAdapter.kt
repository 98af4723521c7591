/*
 * Maps SubscribedFeatureModel to and from a JSON object holding a single boolean named active.
 * Reading requires active to be present and non-null while other members are skipped, and writing
 * always emits exactly that one member.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribedFeatureModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscribedFeatureModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("active")

  /**
   * Boolean::class.java is the primitive boolean, so active must be a JSON true or false literal.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "active")

  /**
   * 44 = 21 prefix characters + 22 for SubscribedFeatureModel + 1 bracket.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SubscribedFeatureModel").append(')')
      }

  override fun fromJson(reader: JsonReader): SubscribedFeatureModel {
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated active key keeps the last value read.
        0 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscribedFeatureModel(
        active = active ?: throw Util.missingProperty("active", "active", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscribedFeatureModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}
