/*
 * Converts ticker JSON objects to and from TickerModel using Moshi's streaming reader and writer.
 * fromJson walks the object's names once and matches each against the options table by index. It
 * hands string values to one of two string adapters, skips unknown names, and builds the model
 * only after endObject. mainHeader and theme are required: they fail both on an explicit null and
 * on absence. articleId, url and storyLogo stay null when absent. toJson writes all five names in
 * a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TickerModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TickerModel>() {
  /**
   * The index order here must match the when branches in fromJson, from articleId at 0 to theme at
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleId", "url", "mainHeader",
      "storyLogo", "theme")

  /**
   * One adapter instance serves all three nullable fields, since they share the type String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "articleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mainHeader")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TickerModel").append(')') }

  override fun fromJson(reader: JsonReader): TickerModel {
    var _reader = reader
    _reader.beginObject()
    var articleId: String? = null
    var url: String? = null
    var mainHeader: String? = null
    var storyLogo: String? = null
    var theme: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> articleId = nullableStringAdapter.fromJson(_reader)
        1 -> url = nullableStringAdapter.fromJson(_reader)
        // An explicit JSON null for mainHeader throws here, while an absent mainHeader is only
        // caught when the model is constructed.
        2 -> mainHeader = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("mainHeader",
            "mainHeader", _reader)
        3 -> storyLogo = nullableStringAdapter.fromJson(_reader)
        4 -> theme = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("theme", "theme",
            _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Skipping both the name and its whole value keeps the reader aligned even when an
          // unknown value is a nested object or array.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // If a name appears twice, the value read last wins, because each branch simply overwrites its
    // local variable.
    return TickerModel(
        articleId = articleId,
        url = url,
        mainHeader = mainHeader ?: throw Util.missingProperty("mainHeader", "mainHeader", _reader),
        storyLogo = storyLogo,
        theme = theme ?: throw Util.missingProperty("theme", "theme", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TickerModel?) {
    // Callers that may pass null must wrap this adapter with nullSafe instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleId")
    nullableStringAdapter.toJson(writer, value.articleId)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("mainHeader")
    stringAdapter.toJson(writer, value.mainHeader)
    writer.name("storyLogo")
    nullableStringAdapter.toJson(writer, value.storyLogo)
    writer.name("theme")
    stringAdapter.toJson(writer, value.theme)
    writer.endObject()
  }
}
