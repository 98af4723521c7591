/*
 * Reads and writes AdModelWrapper as a JSON object whose one known key, "ad", holds an AdModel.
 * The inner object is delegated to the AdModel adapter taken from Moshi, and any other key is
 * skipped. Errors name both the Kotlin property laneItem and the JSON key ad.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdModelWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<AdModelWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ad")

  private val adModelAdapter: JsonAdapter<AdModel> = moshi.adapter(AdModel::class.java, emptySet(),
      "laneItem")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdModelWrapper").append(')') }

  override fun fromJson(reader: JsonReader): AdModelWrapper {
    var laneItem: AdModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value under "ad" fails immediately, while a nested AdModel with missing fields
        // fails inside the inner adapter.
        0 -> laneItem = adModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("laneItem", "ad", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "ad" key, such as {}, ends here with a missingProperty error.
    return AdModelWrapper(laneItem = laneItem ?: throw Util.missingProperty("laneItem", "ad",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: AdModelWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad")
    adModelAdapter.toJson(writer, value_.laneItem)
    writer.endObject()
  }
}
