/*
 * Converts TagModel to and from a JSON object with keys id, title and picture. One non-null String
 * adapter serves both id and title, and a nullable adapter handles picture. fromJson gathers
 * values into locals as keys arrive in any order and constructs the model after the object ends.
 * toJson always writes the three keys in the same order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "picture")

  /**
   * This adapter is shared by id and title, even though it was created with the id field name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableBoaPictureModelAdapter: JsonAdapter<BoaPictureModel?> =
      moshi.adapter(BoaPictureModel::class.java, emptySet(), "picture")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TagModel").append(')') }

  override fun fromJson(reader: JsonReader): TagModel {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var picture: BoaPictureModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> picture = nullableBoaPictureModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","title":"b"} with no picture yields TagModel(id = "a", title = "b",
    // picture = null), while omitting title throws.
    return TagModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        picture = picture
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("picture")
    nullableBoaPictureModelAdapter.toJson(writer, value_.picture)
    writer.endObject()
  }
}
