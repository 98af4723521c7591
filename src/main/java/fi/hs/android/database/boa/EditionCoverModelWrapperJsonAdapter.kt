/*
 * Reads and writes EditionCoverModelWrapper as a one-key JSON object. The value under editionCover
 * is delegated to the EditionCoverModel adapter obtained from Moshi, and any other key is skipped
 * on read.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditionCoverModelWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditionCoverModelWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("editionCover")

  private val editionCoverModelAdapter: JsonAdapter<EditionCoverModel> =
      moshi.adapter(EditionCoverModel::class.java, emptySet(), "laneItem")

  /**
   * 46 is the exact length of the result: 21 for the prefix, 24 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EditionCoverModelWrapper").append(')') }

  public override fun fromJson(reader: JsonReader): EditionCoverModelWrapper {
    var laneItem: EditionCoverModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property laneItem and the JSON key editionCover, so
        // {"editionCover": null} fails here while {} fails at construction below.
        0 -> laneItem = editionCoverModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("laneItem", "editionCover", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditionCoverModelWrapper(
        laneItem = laneItem ?: throw Util.missingProperty("laneItem", "editionCover", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: EditionCoverModelWrapper?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editionCover")
    // The model is written under editionCover, the same key fromJson looks for.
    editionCoverModelAdapter.toJson(writer, value_.laneItem)
    writer.endObject()
  }
}
