/*
 * Converts AdModel to and from a JSON object with the keys id, position, target and sizes using
 * Moshi. Reading matches each key to an index in options, hands its value to the adapter for that
 * type and skips unknown keys. Once the object is closed, all four properties must have been seen
 * with non-null values, or an exception names the one that failed. Writing emits the four keys in
 * a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdModel>() {
  /**
   * The order of these names sets the indices 0 to 3 that the when branches in fromJson rely on,
   * so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "target",
      "sizes")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One string adapter serves both position and target.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "position")

  private val listOfSizeModelAdapter: JsonAdapter<List<SizeModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SizeModel::class.java), emptySet(),
      "sizes")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AdModel").append(')') }

  override fun fromJson(reader: JsonReader): AdModel {
    var id: Long? = null
    var position: String? = null
    var target: String? = null
    var sizes: List<SizeModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under a known key throws here at once, instead of being treated as if the
        // key were absent.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        2 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
            "target", reader)
        3 -> sizes = listOfSizeModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizes",
            "sizes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are discarded so the reader stays aligned on the next key;
          // nested objects are skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so a repeated key keeps its last
    // value. An absent key raises missingProperty rather than unexpectedNull.
    return AdModel(id = id ?: throw Util.missingProperty("id", "id", reader), position =
        position ?: throw Util.missingProperty("position", "position", reader), target = target
        ?: throw Util.missingProperty("target", "target", reader), sizes = sizes ?: throw
        Util.missingProperty("sizes", "sizes", reader))
  }

  override fun toJson(writer: JsonWriter, value_: AdModel?) {
    if (value_ == null) {
      // A null AdModel cannot be written directly; callers wanting JSON null must use the nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("position")
    stringAdapter.toJson(writer, value_.position)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("sizes")
    listOfSizeModelAdapter.toJson(writer, value_.sizes)
    writer.endObject()
  }
}
