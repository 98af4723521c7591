/*
 * Converts a FeedPage to and from a JSON object with ten named properties, handing each value to a
 * Moshi adapter built once in the constructor. fromJson matches each name against options and
 * stores the value in a local. It also clears a bit in mask0 for each of the three properties that
 * the FeedPage constructor can default. When all three were read it calls the plain constructor;
 * otherwise it looks up and caches the Kotlin default-argument constructor and passes it the mask,
 * so missing ones get their defaults. toJson writes every property back in a fixed order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fi.hs.android.common.api.config.RemoteConfig.Page.FeedType
import fi.hs.android.common.api.config.RemoteConfig.Page.TopBarWidget
import java.lang.reflect.Constructor

public class FeedPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedPage>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, so reordering
   * them means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "id",
      "topBarWidgets", "splitTestVariant", "feedType", "url", "onboardingCardStack",
      "sendPersonalizedAnalytics", "articleImpressionSource")

  /**
   * Shared by name, id and url, all of which reject JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by description, splitTestVariant and articleImpressionSource, which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val listOfTopBarWidgetAdapter: JsonAdapter<List<TopBarWidget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopBarWidget::class.java),
      emptySet(), "topBarWidgets")

  private val feedTypeAdapter: JsonAdapter<FeedType> = moshi.adapter(FeedType::class.java,
      emptySet(), "feedType")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "onboardingCardStack")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "sendPersonalizedAnalytics")

  /**
   * The synthetic constructor is looked up on the first fromJson call that needs a default and
   * reused after that; two threads may both look it up, and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<FeedPage>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FeedPage").append(')') }

  public override fun fromJson(reader: JsonReader): FeedPage {
    var name: String? = null
    var description: String? = null
    var id: String? = null
    var topBarWidgets: List<TopBarWidget>? = null
    var splitTestVariant: String? = null
    var feedType: FeedType? = null
    var url: String? = null
    var onboardingCardStack: List<String>? = null
    // Only a placeholder: when the key is absent, bit 8 stays set and the constructor uses its own
    // default instead of this value.
    var sendPersonalizedAnalytics: Boolean = false
    var articleImpressionSource: String? = null
    // A bit is cleared for each parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the name in options or -1; a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property fails here, while an absent key is only
        // caught after the object ends.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> {
          topBarWidgets = listOfTopBarWidgetAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("topBarWidgets", "topBarWidgets", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> splitTestVariant = nullableStringAdapter.fromJson(reader)
        5 -> feedType = feedTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedType",
            "feedType", reader)
        6 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        7 -> {
          onboardingCardStack = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("onboardingCardStack", "onboardingCardStack", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          sendPersonalizedAnalytics = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sendPersonalizedAnalytics", "sendPersonalizedAnalytics", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> articleImpressionSource = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All parameters with default values were read, so the constructor is called directly.
    if (mask0 == 0xfffffe77.toInt()) {
      return FeedPage(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          description = description,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          topBarWidgets = topBarWidgets as List<TopBarWidget>,
          splitTestVariant = splitTestVariant,
          feedType = feedType ?: throw Util.missingProperty("feedType", "feedType", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          onboardingCardStack = onboardingCardStack as List<String>,
          sendPersonalizedAnalytics = sendPersonalizedAnalytics,
          articleImpressionSource = articleImpressionSource
      )
    }
    // The parameter types must match the FeedPage constructor plus the trailing Int mask and
    // DefaultConstructorMarker that Kotlin adds for default arguments, or getDeclaredConstructor
    // throws NoSuchMethodException.
    val localConstructor: Constructor<FeedPage> = this.constructorRef ?:
        FeedPage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, List::class.java, String::class.java, FeedType::class.java,
        String::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // For example, if only onboardingCardStack is missing, mask0 still has bit 7 set, so that
    // parameter takes its default and the null passed for it is ignored.
    return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        description,
        id ?: throw Util.missingProperty("id", "id", reader),
        topBarWidgets,
        splitTestVariant,
        feedType ?: throw Util.missingProperty("feedType", "feedType", reader),
        url ?: throw Util.missingProperty("url", "url", reader),
        onboardingCardStack,
        sendPersonalizedAnalytics,
        articleImpressionSource,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedPage?) {
    // A null FeedPage is rejected rather than written as JSON null; callers that need null must
    // wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nullable ones included, in the same order as options.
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
    writer.name("feedType")
    feedTypeAdapter.toJson(writer, value_.feedType)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("onboardingCardStack")
    listOfStringAdapter.toJson(writer, value_.onboardingCardStack)
    writer.name("sendPersonalizedAnalytics")
    booleanAdapter.toJson(writer, value_.sendPersonalizedAnalytics)
    writer.name("articleImpressionSource")
    nullableStringAdapter.toJson(writer, value_.articleImpressionSource)
    writer.endObject()
  }
}
