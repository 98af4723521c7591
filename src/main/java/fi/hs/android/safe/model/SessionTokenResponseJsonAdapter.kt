/*
 * Converts SessionTokenResponse to and from a JSON object whose refreshToken and sessionToken
 * members are both strings, sharing one Moshi String adapter. fromJson gathers values in any order
 * into nullable locals, skips unknown members and constructs the response after endObject; toJson
 * writes refreshToken first, then sessionToken.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionTokenResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "sessionToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  /**
   * 42 is the exact result length: 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SessionTokenResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): SessionTokenResponse {
    var refreshToken: String? = null
    var sessionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while an absent member is caught only after
        // the loop.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
        1 -> sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionToken", "sessionToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionTokenResponse(
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SessionTokenResponse?) {
    // Nullable values need the adapter wrapped with nullSafe, which handles null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.endObject()
  }
}
