/*
 * Reads and writes LoadedData as a JSON object with the keys issue and accessed, passing each
 * value to the Moshi adapters for RawIssue and Long.
 */
package fi.hs.android.issues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import fi.hs.android.common.api.model.RawIssue

class LoadedDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoadedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("issue", "accessed")

  private val rawIssueAdapter: JsonAdapter<RawIssue> = moshi.adapter(RawIssue::class.java, setOf(),
      "issue")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(),
      "accessed")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LoadedData").append(')') }

  override fun fromJson(reader: JsonReader): LoadedData {
    var issue: RawIssue? = null
    var accessed: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for issue, 1 for accessed and -1 for any
      // other key. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> issue = rawIssueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue", "issue",
            reader)
        1 -> accessed = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessed",
            "accessed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its variable null and fails here, while an explicit JSON
    // null has already failed during reading.
    return LoadedData(
        issue = issue ?: throw Util.missingProperty("issue", "issue", reader),
        accessed = accessed ?: throw Util.missingProperty("accessed", "accessed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoadedData?) {
    // Null values are rejected, and writing always emits issue before accessed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issue")
    rawIssueAdapter.toJson(writer, value_.issue)
    writer.name("accessed")
    longAdapter.toJson(writer, value_.accessed)
    writer.endObject()
  }
}
