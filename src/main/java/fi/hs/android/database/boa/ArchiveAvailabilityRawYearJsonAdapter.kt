/*
 * Converts ArchiveAvailabilityRawYear to and from a JSON object with the keys year and months. The
 * months array is handled by a list adapter that decodes each element with whatever adapter Moshi
 * resolves for ArchiveAvailabilityRawMonth, so one year object parses its nested month objects.
 * Unknown keys are skipped. A missing or null key throws, and writing always emits year before
 * months.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchiveAvailabilityRawYearJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArchiveAvailabilityRawYear>() {
  private val options: JsonReader.Options = JsonReader.Options.of("year", "months")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "year")

  /**
   * This adapter is built once, from a parameterized List type, so every list read or written
   * reuses the same element adapter.
   */
  private val listOfArchiveAvailabilityRawMonthAdapter:
      JsonAdapter<List<ArchiveAvailabilityRawMonth>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArchiveAvailabilityRawMonth::class.java), emptySet(), "months")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ArchiveAvailabilityRawYear").append(')') }

  override fun fromJson(reader: JsonReader): ArchiveAvailabilityRawYear {
    var year: Int? = null
    var months: List<ArchiveAvailabilityRawMonth>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for year throws at once instead of leaving year unset, so it is reported
          // as an unexpected null rather than as missing.
          year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        }
        1 -> {
          months = listOfArchiveAvailabilityRawMonthAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("months", "months", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArchiveAvailabilityRawYear(
        year = year ?: throw Util.missingProperty("year", "year", reader),
        months = months ?: throw Util.missingProperty("months", "months", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArchiveAvailabilityRawYear?) {
    // Null input is rejected; callers that want null output need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.name("months")
    listOfArchiveAvailabilityRawMonthAdapter.toJson(writer, value_.months)
    writer.endObject()
  }
}
