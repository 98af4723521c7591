/*
 * Converts SuggestedTagsModel to and from a JSON object with the string fields "title" and "url",
 * both handled by one String adapter from Moshi. fromJson gathers fields into nullable locals
 * while scanning names in any order, skips unknown keys, and builds the model after the object
 * closes. toJson writes title and then url.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestedTagsModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedTagsModel>() {
  /**
   * Order matters here: selectName yields 0 for "title" and 1 for "url", which match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SuggestedTagsModel").append(')') }

  override fun fromJson(reader: JsonReader): SuggestedTagsModel {
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null throws here; an absent key is caught only after endObject, through
        // missingProperty.
        0 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value wins because the local is simply overwritten.
    return SuggestedTagsModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuggestedTagsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
