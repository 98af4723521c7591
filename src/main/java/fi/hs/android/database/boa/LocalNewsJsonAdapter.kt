/*
 * Converts LocalNews to and from JSON, handing each field to a Moshi adapter for its type,
 * including a list of LaneItemWrapper values and a nested ResolutionInfo. While reading, a bit
 * mask records which fields that have constructor defaults were present. After the object ends,
 * the code either calls the normal constructor or a constructor found by reflection that fills in
 * the missing defaults. Writing emits all six keys in a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalNewsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalNews>() {
  /**
   * Option indexes 0 to 5 match the when branches and also the constructor parameter positions
   * used as mask bits, so laneItems is bit 1 and includeLogo is bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "laneItems",
      "contentTag", "color", "includeLogo", "resolutionInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfLaneItemWrapperAdapter: JsonAdapter<List<LaneItemWrapper>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      LaneItemWrapper::class.java), emptySet(), "laneItems")

  private val nullableTagModelAdapter: JsonAdapter<TagModel?> = moshi.adapter(TagModel::class.java,
      emptySet(), "contentTag")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "includeLogo")

  private val resolutionInfoAdapter: JsonAdapter<LocalNews.ResolutionInfo> =
      moshi.adapter(LocalNews.ResolutionInfo::class.java, emptySet(), "resolutionInfo")

  /**
   * Holds the reflective constructor after the first read that needs it. Volatile makes a stored
   * value visible to other threads, and if two threads race, the only effect is a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocalNews>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LocalNews)"

  override fun fromJson(reader: JsonReader): LocalNews {
    var title: String? = null
    var laneItems: List<LaneItemWrapper>? = null
    var contentTag: TagModel? = null
    var color: String? = null
    var includeLogo: Boolean? = false
    var resolutionInfo: LocalNews.ResolutionInfo? = null
    // Bits are cleared for parameters with defaults that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // title and color share one String adapter, and both reject JSON null.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> {
          laneItems = listOfLaneItemWrapperAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("laneItems", "laneItems", reader)
          // Clears bit 1; starting from -1 this gives -1 & ~2 = -3.
          mask0 = mask0 and (1 shl 1).inv()
        }
        // No throw and no mask bit here, so a JSON null and an absent contentTag both leave it
        // null.
        2 -> contentTag = nullableTagModelAdapter.fromJson(reader)
        3 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        4 -> {
          includeLogo = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("includeLogo", "includeLogo", reader)
          // Clears bit 4; if laneItems was also read, -3 & ~16 gives -19.
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> resolutionInfo = resolutionInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resolutionInfo", "resolutionInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -19 is -1 with only bits 1 and 4 cleared, which means both laneItems and includeLogo came
    // from the JSON. Any other value takes the default-filling path; for example, -17 means only
    // includeLogo was read.
    if (mask0 == -19) {
      // All parameters with defaults are set, invoke the constructor directly
      return LocalNews(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          laneItems = laneItems as List<LaneItemWrapper>,
          contentTag = contentTag,
          color = color ?: throw Util.missingProperty("color", "color", reader),
          includeLogo = includeLogo as Boolean,
          resolutionInfo = resolutionInfo ?: throw Util.missingProperty("resolutionInfo",
              "resolutionInfo", reader)
      )
    } else {
      // Missing defaults are filled in by the synthetic default constructor
      val localConstructor: Constructor<LocalNews> = this.constructorRef
          ?: LocalNews::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          TagModel::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          LocalNews.ResolutionInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with their defaults, so
      // laneItems may be passed as null here when it was absent. The trailing null fills the
      // marker parameter that the lookup above includes. title, color and resolutionInfo still
      // throw when missing, just as in the direct branch.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          laneItems,
          contentTag,
          color ?: throw Util.missingProperty("color", "color", reader),
          includeLogo,
          resolutionInfo ?: throw Util.missingProperty("resolutionInfo", "resolutionInfo", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocalNews?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("laneItems")
    listOfLaneItemWrapperAdapter.toJson(writer, value_.laneItems)
    writer.name("contentTag")
    nullableTagModelAdapter.toJson(writer, value_.contentTag)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("includeLogo")
    booleanAdapter.toJson(writer, value_.includeLogo)
    writer.name("resolutionInfo")
    resolutionInfoAdapter.toJson(writer, value_.resolutionInfo)
    writer.endObject()
  }
}
