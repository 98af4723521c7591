/*
 * Reads and writes SuggestedTagsModelWrapper as a one-key JSON object whose "suggestedTags" value
 * is passed to the SuggestedTagsModel adapter obtained from Moshi. The Kotlin property is
 * laneItem, so error messages name both laneItem and suggestedTags.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestedTagsModelWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedTagsModelWrapper>() {
  /**
   * This is the only key recognised: selectName gives 0 for it and -1 for any other name, which is
   * then skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggestedTags")


  private val suggestedTagsModelAdapter: JsonAdapter<SuggestedTagsModel> =
      moshi.adapter<SuggestedTagsModel>(SuggestedTagsModel::class.java, emptySet(), "laneItem")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SuggestedTagsModelWrapper").append(')') }

  override fun fromJson(reader: JsonReader): SuggestedTagsModelWrapper {
    var laneItem: SuggestedTagsModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null value under "suggestedTags" throws instead of leaving laneItem null; an absent
        // key throws missingProperty when the wrapper is built.
        0 -> laneItem = this.suggestedTagsModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("laneItem", "suggestedTags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestedTagsModelWrapper(
        laneItem = laneItem ?: throw Util.missingProperty("laneItem", "suggestedTags", reader)
    )
  }

  /**
   * Null input is rejected outright, so a caller that must write null has to wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SuggestedTagsModelWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestedTags")
    this.suggestedTagsModelAdapter.toJson(writer, value_.laneItem)
    writer.endObject()
  }
}
