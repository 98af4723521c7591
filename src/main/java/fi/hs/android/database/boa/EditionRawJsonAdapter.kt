/*
 * Reads and writes EditionRaw as a JSON object with two required properties, info and sections,
 * using child adapters fetched from Moshi once at construction. Unknown names are skipped, and
 * both fields are checked only after the object closes.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EditionRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditionRaw>() {
  /**
   * The index order here must match the when branches 0 and 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("info", "sections")

  private val editionDataModelAdapter: JsonAdapter<EditionDataModel> =
      moshi.adapter(EditionDataModel::class.java, emptySet(), "info")

  /**
   * Each element goes through Moshi's adapter for EditionPartRaw, so an exception from any one
   * section fails the whole edition.
   */
  private val listOfEditionPartRawAdapter: JsonAdapter<List<EditionPartRaw>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EditionPartRaw::class.java),
      emptySet(), "sections")

  /**
   * Capacity 32 matches "GeneratedJsonAdapter(EditionRaw)": 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append(
      "EditionRaw").append(')') }

  override fun fromJson(reader: JsonReader): EditionRaw {
    var info: EditionDataModel? = null
    var sections: List<EditionPartRaw>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either property throws unexpectedNull right away, while a property
        // that is absent is caught after the loop with missingProperty.
        0 -> info = editionDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
            "info", reader)
        1 -> sections = listOfEditionPartRawAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sections",
            "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditionRaw(
        info = info ?: throw Util.missingProperty("info", "info", reader),
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditionRaw?) {
    // Null input is rejected here; callers that want null output wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    editionDataModelAdapter.toJson(writer, value_.info)
    writer.name("sections")
    listOfEditionPartRawAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
