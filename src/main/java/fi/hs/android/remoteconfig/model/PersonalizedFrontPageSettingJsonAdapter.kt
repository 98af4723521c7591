/*
 * Converts PersonalizedFrontPageSetting to and from a JSON object with four keys through Moshi.
 * fromJson matches each key to its position in options, rejects a JSON null for any key that is
 * present, and records which of the three string fields were read in a bit mask, while enabled
 * must always be present. When all three strings were read the constructor is called directly;
 * otherwise the defaults constructor is looked up by reflection, cached in constructorRef and
 * given the mask, so unread fields take their declared defaults. toJson writes all four keys in a
 * fixed order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [PersonalizedFrontPageSetting] with Moshi.
 */
public class PersonalizedFrontPageSettingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonalizedFrontPageSetting>() {
  /**
   * The order here fixes the indices 0 to 3 that selectName returns and that the when branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "splitTestName",
      "optedInVariantName", "optedOutVariantName")

  /**
   * A single adapter per type is shared by every field of that type, so stringAdapter serves all
   * three string fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "splitTestName")

  @Volatile
  private var constructorRef: Constructor<PersonalizedFrontPageSetting>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PersonalizedFrontPageSetting").append(')')
    }

  override fun fromJson(reader: JsonReader): PersonalizedFrontPageSetting {
    var enabled: Boolean? = null
    var splitTestName: String? = null
    var optedInVariantName: String? = null
    var optedOutVariantName: String? = null
    // Starts with every bit set. Reading splitTestName clears bit 1, optedInVariantName clears bit
    // 2 and optedOutVariantName clears bit 3. Bit 0 belongs to enabled, which has no default, so
    // it is never cleared. For example, reading only splitTestName leaves -1 and 0x2.inv(), which
    // is 0xFFFFFFFD.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options. A key that appears twice is read twice,
      // and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
        }
        1 -> {
          splitTestName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("splitTestName",
              "splitTestName", reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          optedInVariantName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("optedInVariantName", "optedInVariantName", reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          optedOutVariantName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("optedOutVariantName", "optedOutVariantName", reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
      }
    }
    reader.endObject()
    // 0xE.inv() is the mask with exactly bits 1 to 3 cleared, so this branch runs only when all
    // three strings were read. That is why the plain casts below cannot meet a null.
    if (mask0 == 0x0000_000e.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PersonalizedFrontPageSetting(
          enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
          splitTestName = splitTestName as String,
          optedInVariantName = optedInVariantName as String,
          optedOutVariantName = optedOutVariantName as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    val localConstructor: Constructor<PersonalizedFrontPageSetting> =
        this.constructorRef ?: PersonalizedFrontPageSetting::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Missing strings are passed as null and their set bits tell the synthetic constructor to use
    // the defaults instead. The trailing null fills the marker parameter. A missing enabled still
    // throws missingProperty.
    return localConstructor.newInstance(
        enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        splitTestName,
        optedInVariantName,
        optedOutVariantName,
        mask0,
        null
    )
  }

  /**
   * A null value is refused here, and callers that need nullable output must wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PersonalizedFrontPageSetting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("splitTestName")
    stringAdapter.toJson(writer, value_.splitTestName)
    writer.name("optedInVariantName")
    stringAdapter.toJson(writer, value_.optedInVariantName)
    writer.name("optedOutVariantName")
    stringAdapter.toJson(writer, value_.optedOutVariantName)
    writer.endObject()
  }
}
