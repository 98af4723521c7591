/*
 * Converts ArchiveAvailabilityRawMonth to and from a JSON object with the keys month and days.
 * Each value is handled by an adapter taken from the Moshi instance at construction. Reading
 * matches keys by index against options and skips unknown keys; it fails if either key is absent
 * or null. Writing always emits both keys in a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchiveAvailabilityRawMonthJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArchiveAvailabilityRawMonth>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 is month and 1 is days.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("month", "days")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "month")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "days")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ArchiveAvailabilityRawMonth").append(')') }

  override fun fromJson(reader: JsonReader): ArchiveAvailabilityRawMonth {
    var month: Int? = null
    var days: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
              reader)
        }
        1 -> {
          days = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after the whole object is read, so {"month":3} fails here on
    // days.
    return ArchiveAvailabilityRawMonth(
        month = month ?: throw Util.missingProperty("month", "month", reader),
        days = days ?: throw Util.missingProperty("days", "days", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArchiveAvailabilityRawMonth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("month")
    intAdapter.toJson(writer, value_.month)
    writer.name("days")
    listOfIntAdapter.toJson(writer, value_.days)
    writer.endObject()
  }
}
