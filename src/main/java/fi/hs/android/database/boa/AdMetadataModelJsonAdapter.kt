/*
 * Converts between JSON objects and AdMetadataModel using Moshi. fromJson matches each key against
 * options and stores the value in a local variable, reading it through a delegate adapter chosen
 * by its type. Required fields throw on an explicit null while reading, and throw again at the end
 * if they never appeared. A bit in mask0 records whether disableAds, the only field with a
 * default, was present; that bit decides between the plain constructor and a reflective defaults
 * constructor cached in constructorRef. toJson writes all seventeen keys in the same order as
 * options.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdMetadataModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdMetadataModel>() {
  /**
   * Each name's position in this list is the branch number in fromJson's when, so reordering names
   * means renumbering those branches; the JSON key leikiKeywords feeds the leiki property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_site_name",
      "ad_page_category", "page_fullcategory", "ad_page_subcategory", "ad_tags",
      "ad_disable_ads", "disableAds", "ad_context", "ad_wallpaper_allowed", "page_type", "page_id",
      "page_title", "page_content_length", "page_author", "page_variant", "page_has_video",
      "leikiKeywords")

  /**
   * One String adapter serves every non-null String field, and the callers turn a null result into
   * an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "site")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pageFullCategory")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disableAds")

  /**
   * javaObjectType gives the boxed Long, so a JSON null comes back as null instead of failing as a
   * primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "page_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "page_content_length")

  private val nullableLeikiModelAdapter: JsonAdapter<LeikiModel?> = moshi.adapter(LeikiModel::class.java,
      emptySet(), "leiki")

  /**
   * Holds the constructor once it has been looked up; if threads race, each stores an equivalent
   * constructor, so the worst case is a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AdMetadataModel>? = null

  override fun toString(): String {
    // 37 is exactly the length of the result: 21 for the prefix, 15 for the class name and 1 for
    // the closing parenthesis.
    val sb = StringBuilder(37)
    sb.append("GeneratedJsonAdapter(").append("AdMetadataModel").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): AdMetadataModel {
    var site: String? = null
    var pageCategory: String? = null
    var pageFullCategory: String? = null
    var pageSubCategory: String? = null
    var tags: List<String>? = null
    var ad_disable_ads: String? = null
    // This starts as false, not null, so it stands in for the value when the key is absent; the
    // defaults constructor then ignores it because bit 6 of mask0 is still set.
    var disableAds: Boolean? = false
    var ad_context: String? = null
    var ad_wallpaper_allowed: String? = null
    var pageType: String? = null
    var page_id: Long? = null
    var pageTitle: String? = null
    var page_content_length: Int? = null
    var pageAuthor: String? = null
    var page_variant: String? = null
    var page_has_video: String? = null
    var leiki: LeikiModel? = null
    // All bits start set, meaning "use the default"; bit 6 (0x40) belongs to disableAds, the
    // seventh constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the next
          // hasNext starts at a key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required key fails here, reporting both the property name
          // and the JSON key.
          site = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("site",
              "ad_site_name", reader)
        }
        1 -> {
          pageCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageCategory",
              "ad_page_category", reader)
        }
        2 -> {
          // Nullable fields treat an explicit null and a missing key the same way: the variable
          // stays null.
          pageFullCategory = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          pageSubCategory = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
              "ad_tags", reader)
        }
        5 -> {
          ad_disable_ads = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "ad_disable_ads", "ad_disable_ads", reader)
        }
        6 -> {
          disableAds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disableAds",
              "disableAds", reader)
          // Clearing bit 6 marks disableAds as supplied, so the constructor should not apply its
          // default.
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          ad_context = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          ad_wallpaper_allowed = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ad_wallpaper_allowed", "ad_wallpaper_allowed", reader)
        }
        9 -> {
          pageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageType",
              "page_type", reader)
        }
        10 -> {
          page_id = nullableLongAdapter.fromJson(reader)
        }
        11 -> {
          pageTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageTitle",
              "page_title", reader)
        }
        12 -> {
          page_content_length = nullableIntAdapter.fromJson(reader)
        }
        13 -> {
          pageAuthor = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          page_variant = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          page_has_video = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "page_has_video", "page_has_video", reader)
        }
        16 -> {
          leiki = nullableLeikiModelAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: JSON without disableAds leaves mask0 at -1, which is not equal to 0x40.inv(), so
    // the reflective branch runs.
    if (mask0 == 0x40.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return AdMetadataModel(
        site = site ?: throw Util.missingProperty("site", "ad_site_name", reader),
        pageCategory = pageCategory ?: throw Util.missingProperty("pageCategory",
            "ad_page_category", reader),
        pageFullCategory = pageFullCategory,
        pageSubCategory = pageSubCategory,
        tags = tags ?: throw Util.missingProperty("tags", "ad_tags", reader),
        ad_disable_ads = ad_disable_ads ?: throw Util.missingProperty("ad_disable_ads",
            "ad_disable_ads", reader),
        disableAds = disableAds!!,
        ad_context = ad_context,
        ad_wallpaper_allowed = ad_wallpaper_allowed ?: throw
            Util.missingProperty("ad_wallpaper_allowed", "ad_wallpaper_allowed", reader),
        pageType = pageType ?: throw Util.missingProperty("pageType", "page_type", reader),
        page_id = page_id,
        pageTitle = pageTitle ?: throw Util.missingProperty("pageTitle", "page_title", reader),
        page_content_length = page_content_length,
        pageAuthor = pageAuthor,
        page_variant = page_variant,
        page_has_video = page_has_video ?: throw Util.missingProperty("page_has_video",
            "page_has_video", reader),
        leiki = leiki
      )
    } else {
      // The defaults constructor takes the 17 property types in declaration order, then an int
      // mask and a marker type; Boolean is primitive here because disableAds is non-null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdMetadataModel> = this.constructorRef ?:
          AdMetadataModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, LeikiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching here means later calls on this adapter skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // mask0 tells the constructor to use the default for disableAds, and the trailing null fills
      // the marker parameter; required fields are still checked before the call.
      return localConstructor.newInstance(
          site ?: throw Util.missingProperty("site", "ad_site_name", reader),
          pageCategory ?: throw Util.missingProperty("pageCategory", "ad_page_category", reader),
          pageFullCategory,
          pageSubCategory,
          tags ?: throw Util.missingProperty("tags", "ad_tags", reader),
          ad_disable_ads ?: throw Util.missingProperty("ad_disable_ads", "ad_disable_ads", reader),
          disableAds,
          ad_context,
          ad_wallpaper_allowed ?: throw Util.missingProperty("ad_wallpaper_allowed",
              "ad_wallpaper_allowed", reader),
          pageType ?: throw Util.missingProperty("pageType", "page_type", reader),
          page_id,
          pageTitle ?: throw Util.missingProperty("pageTitle", "page_title", reader),
          page_content_length,
          pageAuthor,
          page_variant,
          page_has_video ?: throw Util.missingProperty("page_has_video", "page_has_video", reader),
          leiki,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdMetadataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A nullable field that is null is passed to its adapter as null; whether its key then appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ad_site_name")
    stringAdapter.toJson(writer, value_.site)
    writer.name("ad_page_category")
    stringAdapter.toJson(writer, value_.pageCategory)
    writer.name("page_fullcategory")
    nullableStringAdapter.toJson(writer, value_.pageFullCategory)
    writer.name("ad_page_subcategory")
    nullableStringAdapter.toJson(writer, value_.pageSubCategory)
    writer.name("ad_tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("ad_disable_ads")
    stringAdapter.toJson(writer, value_.ad_disable_ads)
    writer.name("disableAds")
    booleanAdapter.toJson(writer, value_.disableAds)
    writer.name("ad_context")
    nullableStringAdapter.toJson(writer, value_.ad_context)
    writer.name("ad_wallpaper_allowed")
    stringAdapter.toJson(writer, value_.ad_wallpaper_allowed)
    writer.name("page_type")
    stringAdapter.toJson(writer, value_.pageType)
    writer.name("page_id")
    nullableLongAdapter.toJson(writer, value_.page_id)
    writer.name("page_title")
    stringAdapter.toJson(writer, value_.pageTitle)
    writer.name("page_content_length")
    nullableIntAdapter.toJson(writer, value_.page_content_length)
    writer.name("page_author")
    nullableStringAdapter.toJson(writer, value_.pageAuthor)
    writer.name("page_variant")
    nullableStringAdapter.toJson(writer, value_.page_variant)
    writer.name("page_has_video")
    stringAdapter.toJson(writer, value_.page_has_video)
    // leiki is written under the same key that fromJson reads it from, so a round trip keeps the
    // value.
    writer.name("leikiKeywords")
    nullableLeikiModelAdapter.toJson(writer, value_.leiki)
    writer.endObject()
  }
}
