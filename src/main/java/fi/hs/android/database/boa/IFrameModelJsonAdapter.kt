/*
 * Reads and writes IFrameModel as a JSON object with Moshi, mapping six keys to the constructor
 * arguments of the same names. fromJson walks the object once. It matches each key by its position
 * in options and hands the value to one of four delegate adapters that are resolved from the Moshi
 * instance at construction. toJson writes the same six keys in a fixed order. Only src is
 * required.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IFrameModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IFrameModel>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson, so reordering
   * them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("src", "noConsentSrc", "width",
      "height", "iframeTypeName", "requiresConsent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "src")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "noConsentSrc")

  /**
   * Uses the boxed Integer type so a JSON null becomes a Kotlin null; width and height share this
   * one adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiresConsent")

  /**
   * The capacity 33 is the length of the built text: 21 for the prefix, 11 for the model name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("IFrameModel").append(')') }

  override fun fromJson(reader: JsonReader): IFrameModel {
    var src: String? = null
    var noConsentSrc: String? = null
    var width: Int? = null
    var height: Int? = null
    var iframeTypeName: String? = null
    var requiresConsent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for src throws here, while a missing src is caught only after the loop; a
        // repeated key overwrites the earlier value.
        0 -> src = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("src", "src", reader)
        1 -> noConsentSrc = nullableStringAdapter.fromJson(reader)
        2 -> width = nullableIntAdapter.fromJson(reader)
        3 -> height = nullableIntAdapter.fromJson(reader)
        4 -> iframeTypeName = nullableStringAdapter.fromJson(reader)
        5 -> requiresConsent = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IFrameModel(
        src = src ?: throw Util.missingProperty("src", "src", reader),
        noConsentSrc = noConsentSrc,
        width = width,
        height = height,
        iframeTypeName = iframeTypeName,
        requiresConsent = requiresConsent
    )
  }

  override fun toJson(writer: JsonWriter, value: IFrameModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value.src)
    writer.name("noConsentSrc")
    nullableStringAdapter.toJson(writer, value.noConsentSrc)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("iframeTypeName")
    nullableStringAdapter.toJson(writer, value.iframeTypeName)
    writer.name("requiresConsent")
    nullableBooleanAdapter.toJson(writer, value.requiresConsent)
    writer.endObject()
  }
}
