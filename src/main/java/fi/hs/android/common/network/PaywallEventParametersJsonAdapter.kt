/*
 * Moshi adapter for PaywallEventParameters whose fromJson records in a bitmask which defaulted
 * properties were present. Only inApp has a default, so bit 1 of mask0 records whether it was
 * read. When it was read, the primary constructor is called directly. Otherwise Kotlin's
 * default-arguments constructor is looked up by reflection, cached and called with the mask, so
 * inApp takes its default of true.
 */
package fi.hs.android.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class PaywallEventParametersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaywallEventParameters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link",
      "inApp", "product")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "link")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inApp")

  @Volatile
  private var constructorRef: Constructor<PaywallEventParameters>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaywallEventParameters").append(')') }

  override fun fromJson(reader: JsonReader): PaywallEventParameters {
    var link: String? = null
    var inApp: Boolean? = null
    var product: String? = null
    // Every bit starts set, meaning "use the default"; reading inApp clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = nullableStringAdapter.fromJson(reader)
        1 -> {
          inApp = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()                                         // = 0xFFFFFFFD
        }
        2 -> product = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"inApp":null} clears bit 1, giving -3, so inApp stays null rather than becoming
    // true.
    if (mask0 == -3) {                                       // All defaulted properties were read, no defaults needed.
      return PaywallEventParameters(
          link = link,
          inApp = inApp,
          product = product
      )
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PaywallEventParameters> =
          this.constructorRef ?:
          PaywallEventParameters::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: {} leaves mask0 at -1, so link and product are null and inApp becomes true; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          link,
          inApp,
          product,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaywallEventParameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("inApp")
    nullableBooleanAdapter.toJson(writer, value_.inApp)
    writer.name("product")
    nullableStringAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
