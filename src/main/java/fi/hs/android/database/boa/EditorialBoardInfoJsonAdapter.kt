/*
 * Reads and writes EditorialBoardInfo as a JSON object through Moshi. fromJson matches each name
 * against options by index, stores the value in a local and clears that index's bit in mask0,
 * while unknown names are skipped. After the object closes, the mask decides between the plain
 * constructor and a cached reflective constructor that applies defaults. toJson writes the six
 * names in a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EditorialBoardInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditorialBoardInfo>() {
  /**
   * The index of each name here is both its case number in fromJson and the bit it clears in
   * mask0, so the order must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("editorInChiefNames",
      "editorInChiefTitle", "managingEditorsNames", "managingEditorsTitle",
      "seniorEditorInChiefNames", "seniorEditorInChiefTitle")

  /**
   * One adapter serves all six fields, and it is typed as nullable, so a JSON null is kept as null
   * rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "editorInChiefNames")

  /**
   * Caches the reflective constructor; volatile so one thread's lookup is visible to others, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EditorialBoardInfo>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EditorialBoardInfo").append(')') }

  public override fun fromJson(reader: JsonReader): EditorialBoardInfo {
    var editorInChiefNames: String? = null
    var editorInChiefTitle: String? = null
    var managingEditorsNames: String? = null
    var managingEditorsTitle: String? = null
    var seniorEditorInChiefNames: String? = null
    var seniorEditorInChiefTitle: String? = null
    // Starts with all 32 bits set, and each field read clears its bit, so a cleared bit marks a
    // value that came from JSON, even an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value and clears the same bit again.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          editorInChiefNames = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          editorInChiefTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          managingEditorsNames = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          managingEditorsTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          seniorEditorInChiefNames = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          seniorEditorInChiefTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFC0 has only the low six bits cleared, which happens only when all six names were
    // read; e.g. with only editorInChiefNames present, mask0 is 0xFFFFFFFE and the reflective
    // branch runs.
    return if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EditorialBoardInfo(
        editorInChiefNames = editorInChiefNames,
        editorInChiefTitle = editorInChiefTitle,
        managingEditorsNames = managingEditorsNames,
        managingEditorsTitle = managingEditorsTitle,
        seniorEditorInChiefNames = seniorEditorInChiefNames,
        seniorEditorInChiefTitle = seniorEditorInChiefTitle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<EditorialBoardInfo> = this.constructorRef ?:
          EditorialBoardInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the defaults bitmask, where each set bit makes that parameter take
      // its declared default, and the trailing null fills the marker slot.
      localConstructor.newInstance(
        editorInChiefNames,
        editorInChiefTitle,
        managingEditorsNames,
        managingEditorsTitle,
        seniorEditorInChiefNames,
        seniorEditorInChiefTitle,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EditorialBoardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names go out in declaration order; whether a null field appears is left to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("editorInChiefNames")
    nullableStringAdapter.toJson(writer, value_.editorInChiefNames)
    writer.name("editorInChiefTitle")
    nullableStringAdapter.toJson(writer, value_.editorInChiefTitle)
    writer.name("managingEditorsNames")
    nullableStringAdapter.toJson(writer, value_.managingEditorsNames)
    writer.name("managingEditorsTitle")
    nullableStringAdapter.toJson(writer, value_.managingEditorsTitle)
    writer.name("seniorEditorInChiefNames")
    nullableStringAdapter.toJson(writer, value_.seniorEditorInChiefNames)
    writer.name("seniorEditorInChiefTitle")
    nullableStringAdapter.toJson(writer, value_.seniorEditorInChiefTitle)
    writer.endObject()
  }
}
