/*
 * Converts SideMenuSection to and from a JSON object with the fields "name", "pages" and
 * "showFirst" through Moshi. Each field has its own delegate adapter, built once in the
 * constructor. fromJson collects values into locals while scanning names and then builds the
 * section. toJson writes all three fields in a fixed order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SideMenuSectionJsonAdapter(moshi: Moshi) : JsonAdapter<SideMenuSection>() {
  /**
   * The index order here decides the when branches below: name is 0, pages is 1 and showFirst is
   * 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "pages", "showFirst")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pages")

  /**
   * javaObjectType gives the boxed Integer adapter, which can carry null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "showFirst")

  /**
   * Capacity 37 equals the result's 21 + 15 + 1 characters.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SideMenuSection").append(')')
  }

  public override fun fromJson(reader: JsonReader): SideMenuSection {
    var name: String? = null
    var pages: List<String>? = null
    var showFirst: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"pages":["a"],"x":1}, the result has name null, pages ["a"] and showFirst null, and
      // "x" is skipped.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        // A pages value that is present but null fails here, while an absent one fails at
        // construction below.
        1 -> pages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages",
            "pages", reader)
        2 -> showFirst = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SideMenuSection(
        name = name,
        pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
        showFirst = showFirst
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SideMenuSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null name or showFirst is still passed to the writer, and the writer's null setting
    // decides whether it is emitted.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("pages")
    listOfStringAdapter.toJson(writer, value_.pages)
    writer.name("showFirst")
    nullableIntAdapter.toJson(writer, value_.showFirst)
    writer.endObject()
  }
}
