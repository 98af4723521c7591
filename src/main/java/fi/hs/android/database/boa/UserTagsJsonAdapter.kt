/*
 * Maps an object with a usertags array to UserTags and back. The array is delegated to a List of
 * TagModel adapter built from a parameterized type, and unknown names are skipped with their
 * values. A null or missing usertags throws, while an empty array yields an empty list. toJson
 * writes only the usertags name.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserTagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTags>() {
  private val options: JsonReader.Options = JsonReader.Options.of("usertags")

  /**
   * The parameterized type makes Moshi supply a list adapter that parses each element as a
   * TagModel, rather than adapting a raw List.
   */
  private val listOfTagModelAdapter: JsonAdapter<List<TagModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagModel::class.java), emptySet(),
      "usertags")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserTags").append(')') }

  override fun fromJson(reader: JsonReader): UserTags {
    var _reader = reader
    _reader.beginObject()
    var usertags: List<TagModel>? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An explicit null array is rejected here, and a missing one is rejected after endObject.
        0 -> usertags = listOfTagModelAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("usertags",
            "usertags", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return UserTags(
        usertags = usertags ?: throw Util.missingProperty("usertags", "usertags", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTags?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usertags")
    listOfTagModelAdapter.toJson(writer, value.usertags)
    writer.endObject()
  }
}
