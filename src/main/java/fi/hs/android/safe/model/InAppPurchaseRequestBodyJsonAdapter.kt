/*
 * Converts InAppPurchaseRequestBody to and from a JSON object with the string members receipt and
 * brand, using one Moshi String adapter for both. fromJson collects values into nullable locals in
 * any member order and builds the body only after endObject, so a missing or null member fails the
 * whole read.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InAppPurchaseRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InAppPurchaseRequestBody>() {

  /**
   * Index order matters: selectName returns 0 for receipt and 1 for brand, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receipt", "brand")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "receipt")

  /**
   * Capacity 46 is the exact result length: 21 for the prefix, 24 for the type name and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InAppPurchaseRequestBody").append(')')
      }

  override fun fromJson(reader: JsonReader): InAppPurchaseRequestBody {
    var receipt: String? = null
    var brand: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 and leaves an unknown name unread, which is why the -1 branch skips
      // both the name and its value.
      when (reader.selectName(options)) {
        0 -> receipt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt",
            "receipt", reader)
        1 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InAppPurchaseRequestBody(
        receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InAppPurchaseRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receipt")
    stringAdapter.toJson(writer, value_.receipt)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.endObject()
  }
}
