/*
 * Reads and writes BoaPictureModel as JSON. fromJson collects each known key into a local and
 * clears that field's bit in a mask. When every defaulted field was present, it calls the
 * constructor directly. Otherwise it calls the reflective default-argument constructor with the
 * mask, so Kotlin fills in the missing defaults, such as squareUrl taken from url. toJson writes
 * the raw internal id and caption, not the derived values.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class BoaPictureModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoaPictureModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "height", "width", "url",
      "squareUrl", "caption", "photographer", "agency")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * The default-argument constructor is looked up once on the first partial object and then
   * reused.
   */
  @Volatile
  private var constructorRef: Constructor<BoaPictureModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "BoaPictureModel" +
      ')'

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): BoaPictureModel {
    var _id: String? = null
    // Starts at 0, and a present key can never set it to null, so the non-null assertions on the
    // direct path hold.
    var height: Int? = 0
    var width: Int? = 0
    var url: String? = null
    var squareUrl: String? = null
    var _caption: String? = null
    var photographer: String? = null
    var agency: String? = null
    // Each bit marks a defaulted parameter as not supplied. Bit 3 belongs to url, which has no
    // default, so it is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // _id
          _id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // height
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // width
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        // Clears no mask bit. A missing url is reported later through missingProperty.
        3 -> {
          // url
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        4 -> {
          // squareUrl
          squareUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squareUrl",
              "squareUrl", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // _caption
          _caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // photographer
          photographer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // agency
          agency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all eight keys were read, bits 0–2 and 4–7 are cleared, leaving 0xffffff08. Without
    // squareUrl, bit 4 stays set, giving 0xffffff18, and the reflective path then derives
    // squareUrl from url.
    if (mask0 == 0xffffff08.toInt()) {
      // The cast holds because a cleared bit 4 means squareUrl was read as non-null.
      return BoaPictureModel(_id = _id, height = height!!, width = width!!, url = url ?: throw
          Util.missingProperty("url", "url", reader), squareUrl = squareUrl as String, _caption = _caption,
          photographer = photographer, agency = agency)
    } else {
      val localConstructorRef = this.constructorRef 
          ?: BoaPictureModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it 
      }
      // mask0 tells the constructor which arguments to replace with their defaults. The trailing
      // null fills the marker slot.
      return localConstructorRef.newInstance(_id, height, width, url ?: throw
          Util.missingProperty("url", "url", reader), squareUrl, _caption, photographer, agency, mask0,
          null)
    }
  }

  /**
   * A null value throws instead of writing JSON null. Because the raw _id is written, an object
   * without an id round-trips with no id.
   */
  override fun toJson(writer: JsonWriter, value_: BoaPictureModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_._id)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("squareUrl")
    stringAdapter.toJson(writer, value_.squareUrl)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_._caption)
    writer.name("photographer")
    nullableStringAdapter.toJson(writer, value_.photographer)
    writer.name("agency")
    nullableStringAdapter.toJson(writer, value_.agency)
    writer.endObject()
  }
}
