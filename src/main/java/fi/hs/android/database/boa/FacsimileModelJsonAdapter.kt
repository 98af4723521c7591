/*
 * Moshi adapter for FacsimileModel with both fields required. fromJson reads known names into
 * locals, skipping any others, and toJson writes guid then product.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FacsimileModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacsimileModel>() {
  /**
   * Index 0 is guid and 1 is product, matching the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "product")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FacsimileModel").append(')') }

  public override fun fromJson(reader: JsonReader): FacsimileModel {
    var guid: String? = null
    var product: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws at once, unlike the EditorialBoardInfo adapter, because
          // both properties are non-null.
          guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
        }
        1 -> {
          product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
      }
    }
    reader.endObject()
    // A name absent from the object leaves its local null, which fails here with missingProperty;
    // e.g. {"guid":"x"} throws for product.
    return FacsimileModel(
      guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
      product = product ?: throw Util.missingProperty("product", "product", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FacsimileModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both values are non-null strings, so both names are always written.
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("product")
    stringAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
