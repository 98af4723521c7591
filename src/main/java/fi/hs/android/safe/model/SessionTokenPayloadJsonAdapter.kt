/*
 * Reads and writes SessionTokenPayload as a JSON object with exp, userProfile and duration,
 * delegating each value to a Moshi adapter for its type. Members may come in any order and unknown
 * ones are skipped; the object is built only after all three were seen non-null. expiresIn is
 * neither read nor written, because SessionTokenPayload derives it from duration.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionTokenPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionTokenPayload>() {

  private val options: JsonReader.Options = JsonReader.Options.of("exp", "userProfile", "duration")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "exp")

  private val userProfileModelAdapter: JsonAdapter<UserProfileModel> =
      moshi.adapter(UserProfileModel::class.java, emptySet(), "userProfile")

  /**
   * Int::class.java is the primitive int, so duration must be a whole number within 32 bits: 3600
   * reads, 3600.5 fails.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

  /**
   * Capacity 41 equals 21 prefix characters, 19 for the type name and 1 for the bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SessionTokenPayload").append(')')
      }

  override fun fromJson(reader: JsonReader): SessionTokenPayload {
    var exp: Long? = null
    var userProfile: UserProfileModel? = null
    var duration: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
        1 -> userProfile = userProfileModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userProfile", "userProfile", reader)
        2 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object lacks exp, for example, missingProperty throws here even when userProfile and
    // duration were read.
    return SessionTokenPayload(
        exp = exp ?: throw Util.missingProperty("exp", "exp", reader),
        userProfile = userProfile ?: throw Util.missingProperty("userProfile", "userProfile",
            reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SessionTokenPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exp")
    longAdapter.toJson(writer, value_.exp)
    writer.name("userProfile")
    userProfileModelAdapter.toJson(writer, value_.userProfile)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
