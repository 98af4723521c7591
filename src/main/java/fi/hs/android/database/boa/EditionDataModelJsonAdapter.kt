/*
 * Maps JSON objects to EditionDataModel and back through Moshi. fromJson collects the five known
 * keys into locals, skipping unknown ones, and builds the model after the object ends. It fails if
 * any of id, title, startDate or product is null or absent; picture alone may be null or missing.
 * One string adapter is reused for id, title and product.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditionDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<EditionDataModel>() {
  /**
   * Branch numbers in fromJson follow this order: id 0, title 1, startDate 2, picture 3, product
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "startDate",
      "picture", "product")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Primitive long, so startDate is required here, unlike the nullable startDate of
   * EditionCoverModel.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startDate")

  private val nullableBoaPictureModelAdapter: JsonAdapter<BoaPictureModel?> =
      moshi.adapter(BoaPictureModel::class.java, emptySet(), "picture")

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the class name, 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EditionDataModel").append(')') }

  public override fun fromJson(reader: JsonReader): EditionDataModel {
    var id: String? = null
    var title: String? = null
    var startDate: Long? = null
    var picture: BoaPictureModel? = null
    var product: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        3 -> picture = nullableBoaPictureModelAdapter.fromJson(reader)
        4 -> product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Together with skipName, skipValue consumes the unknown key's whole value, nested
          // arrays and objects included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Validation of required properties happens only here, after the whole object is read; for
    // example, {"id":"a","title":"t","startDate":1} throws missingProperty for product.
    return EditionDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        picture = picture,
        product = product ?: throw Util.missingProperty("product", "product", reader)
        )
  }

  /**
   * A null value is rejected outright. For a non-null model, the five properties are written in
   * the same order as the name table.
   */
  public override fun toJson(writer: JsonWriter, value_: EditionDataModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("startDate")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("picture")
    nullableBoaPictureModelAdapter.toJson(writer, value_.picture)
    writer.name("product")
    stringAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
