/*
 * Converts between JSON objects and EditionCoverModel values using Moshi. fromJson matches each
 * key against the fixed name table and hands the value to a per-type adapter. It keeps the result
 * in a local until the object closes, and only then checks the required properties and builds the
 * model. toJson writes all eight properties in the table's order. The adapters are resolved once
 * in the constructor and reused on every call, and stringAdapter serves title, name and date
 * alike.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EditionCoverModelJsonAdapter(moshi: Moshi) : JsonAdapter<EditionCoverModel>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * must keep this exact order; adding or moving a key means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startDate",
      "hardPaywall", "title", "subtitles", "name", "date", "picture")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Boxed Long type, so a JSON null or an absent key leaves startDate null instead of failing,
   * unlike the primitive id adapter above.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hardPaywall")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subtitles")

  private val nullableBoaPictureModelAdapter: JsonAdapter<BoaPictureModel?> =
      moshi.adapter(BoaPictureModel::class.java, emptySet(), "picture")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
   * class name and one for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditionCoverModel").append(')') }

  public override fun fromJson(reader: JsonReader): EditionCoverModel {
    var id: Long? = null
    var startDate: Long? = null
    var hardPaywall: Boolean? = null
    var title: String? = null
    var subtitles: List<String>? = null
    var name: String? = null
    var date: String? = null
    var picture: BoaPictureModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required properties fail at once on an explicit JSON null, naming the property and the
        // reader's path; a repeated key simply overwrites the earlier value.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> startDate = nullableLongAdapter.fromJson(reader)
        2 -> hardPaywall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hardPaywall",
            "hardPaywall", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> subtitles = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subtitles", "subtitles", reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        6 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        7 -> picture = nullableBoaPictureModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen in the object are caught here instead: for example, an object with every key
    // but date passes the loop and then throws missingProperty for date.
    return EditionCoverModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        startDate = startDate,
        hardPaywall = hardPaywall ?: throw Util.missingProperty("hardPaywall", "hardPaywall",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitles = subtitles ?: throw Util.missingProperty("subtitles", "subtitles", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        picture = picture
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EditionCoverModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including startDate and picture; whether their nulls appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("startDate")
    nullableLongAdapter.toJson(writer, value_.startDate)
    writer.name("hardPaywall")
    booleanAdapter.toJson(writer, value_.hardPaywall)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitles")
    listOfStringAdapter.toJson(writer, value_.subtitles)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("picture")
    nullableBoaPictureModelAdapter.toJson(writer, value_.picture)
    writer.endObject()
  }
}
