/*
 * Moshi adapter that reads and writes PaywallEvent as a JSON object with the keys action and
 * parameters. fromJson matches each name against options by index and passes the value to a String
 * or PaywallEventParameters adapter. Unknown keys are skipped. toJson always writes both keys.
 */
package fi.hs.android.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaywallEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaywallEvent>() {
  /**
   * The order matters: selectName returns 0 for action and 1 for parameters, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action",
      "parameters")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val nullablePaywallEventParametersAdapter:
      JsonAdapter<PaywallEventParameters?> =
      moshi.adapter(PaywallEventParameters::class.java, emptySet(), "parameters")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PaywallEvent").append(')') }

  override fun fromJson(reader: JsonReader): PaywallEvent {
    var action: String? = null
    var parameters: PaywallEventParameters? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // action is required: an explicit JSON null fails here, while a missing key fails
            // after endObject.
            action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                "action", reader)
        }
        1 -> parameters = nullablePaywallEventParametersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaywallEvent(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        parameters = parameters
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaywallEvent?) {
    // Nullable values must go through nullSafe(); a null parameters field is still written as JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("parameters")
    nullablePaywallEventParametersAdapter.toJson(writer, value_.parameters)
    writer.endObject()
  }
}
