/*
 * Reads and writes ReleaseCard as a JSON object with the keys text, title, buttonText and
 * buttonUrl. Every field is nullable, so an absent key and a JSON null both leave the field null.
 * Because of this, fromJson always calls the constructor directly, with no mask or reflection.
 * Keys not in options are skipped. toJson passes each field, in a fixed order, through the
 * nullable string adapter.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [ReleaseCard] with Moshi.
 */
public class ReleaseCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReleaseCard>() {
  /**
   * The order here fixes the indices 0 to 3 that the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "title", "buttonText",
      "buttonUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ReleaseCard").append(')')
    }

  override fun fromJson(reader: JsonReader): ReleaseCard {
    var text: String? = null
    var title: String? = null
    var buttonText: String? = null
    var buttonUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          buttonText = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          buttonUrl = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return ReleaseCard(
        text = text,
        title = title,
        buttonText = buttonText,
        buttonUrl = buttonUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReleaseCard?) {
    // A null card is refused here, and nullable output needs the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("buttonText")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("buttonUrl")
    nullableStringAdapter.toJson(writer, value_.buttonUrl)
    writer.endObject()
  }
}
