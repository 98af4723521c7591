/*
 * Converts LinkPage objects to and from JSON objects with the keys name, description, id,
 * topBarWidgets, splitTestVariant and url, handing each value to an adapter obtained from the
 * given Moshi. fromJson collects fields into nullable locals and uses a bit mask to record whether
 * topBarWidgets was present. When it was, fromJson calls the constructor directly; otherwise it
 * uses a cached reflective constructor that lets LinkPage fill in its default. name, id and url
 * must be present and non-null, and toJson always writes all six keys in the same order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import fi.hs.android.common.api.config.RemoteConfig.Page.TopBarWidget
import java.lang.reflect.Constructor

public class LinkPageJsonAdapter(moshi: Moshi) : JsonAdapter<LinkPage>() {
  /**
   * selectName returns a position in this list, so the when branches 0 to 5 in fromJson depend on
   * this exact key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "id",
      "topBarWidgets", "splitTestVariant", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val listOfTopBarWidgetAdapter: JsonAdapter<List<TopBarWidget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopBarWidget::class.java),
      emptySet(), "topBarWidgets")

  @Volatile
  private var constructorRef: Constructor<LinkPage>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LinkPage").append(')')
  }

  override fun fromJson(reader: JsonReader): LinkPage {
    var name: String? = null
    var description: String? = null
    var id: String? = null
    var topBarWidgets: List<TopBarWidget>? = null
    var splitTestVariant: String? = null
    var url: String? = null
    // All bits start set; bit 3 (value 8) stands for topBarWidgets, the fourth constructor
    // parameter, and a set bit means that parameter was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        3 -> {
          topBarWidgets =
              listOfTopBarWidgetAdapter.fromJson(reader) ?: throw unexpectedNull("topBarWidgets",
              "topBarWidgets", reader)

          // Clearing bit 3 turns -1 into -9, marking topBarWidgets as supplied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          splitTestVariant = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default value was read, so the constructor can be called directly
    if (mask0 == -9) {
        @Suppress("UNCHECKED_CAST")
      return LinkPage(
          name = name ?: throw missingProperty("name", "name", reader),
          description = description,
          id = id ?: throw missingProperty("id", "id", reader),
          topBarWidgets = topBarWidgets as List<TopBarWidget>,
          splitTestVariant = splitTestVariant,
          url = url ?: throw missingProperty("url", "url", reader)
      )
    } else {
        @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          LinkPage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The mask tells the constructor which parameters to replace with defaults, and the trailing
      // null fills the marker slot; the required fields are still checked before the call.
      return localConstructor.newInstance(
          name ?: throw missingProperty("name", "name", reader),
          description,
          id ?: throw missingProperty("id", "id", reader),
          topBarWidgets,
          splitTestVariant,
          url ?: throw missingProperty("url", "url", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LinkPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("topBarWidgets")
    listOfTopBarWidgetAdapter.toJson(writer, value_.topBarWidgets)
    writer.name("splitTestVariant")
    nullableStringAdapter.toJson(writer, value_.splitTestVariant)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
