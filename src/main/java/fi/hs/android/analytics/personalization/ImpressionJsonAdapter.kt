/*
 * Reads and writes Impression as a JSON object through Moshi. Construction fetches one delegate
 * adapter per value type from the given Moshi instance. fromJson matches each key against options
 * by index, collects values into nullable locals and builds the Impression only after the object
 * closes. toJson writes the ten keys in a fixed order.
 */
package fi.hs.android.analytics.personalization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImpressionJsonAdapter(moshi: Moshi) : JsonAdapter<Impression>() {
  /**
   * Key order here fixes the indices matched in fromJson: articleID is 0 and personalized is 9, so
   * adding or reordering a key means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleID", "deviceTime",
      "type", "position", "positionType", "positionInGroup", "click", "timeOnScreen",
      "hasAccessToArticle", "personalized")

  /**
   * Shared by the three Long fields: articleId, deviceTime and timeOnScreen.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "articleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Uses the boxed Int type so the adapter can return null; reused for both position and
   * positionInGroup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "positionType")

  /**
   * Shared by click, hasAccessToArticle and personalized.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "click")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Impression").append(')') }

  /**
   * Each required field fails in two ways: it throws when its value is JSON null and also when its
   * key never appears. The optional fields simply stay null in both cases. A repeated key
   * overwrites the earlier value, so the last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): Impression {
    var articleId: Long? = null
    var deviceTime: Long? = null
    var type: String? = null
    var position: Int? = null
    var positionType: String? = null
    var positionInGroup: Int? = null
    var click: Boolean? = null
    var timeOnScreen: Long? = null
    var hasAccessToArticle: Boolean? = null
    var personalized: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"articleID":null} this throws at once, before the rest of the object is read,
        // rather than reporting the key as missing.
        0 -> articleId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articleId", "articleID", reader)
        1 -> deviceTime = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceTime", "deviceTime", reader)
        2 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        // There is no null check here, so an explicit null and an absent key give the same result.
        3 -> position = nullableIntAdapter.fromJson(reader)
        4 -> positionType = nullableStringAdapter.fromJson(reader)
        5 -> positionInGroup = nullableIntAdapter.fromJson(reader)
        6 -> click = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("click", "click", reader)
        7 -> timeOnScreen = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeOnScreen", "timeOnScreen", reader)
        8 -> hasAccessToArticle = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasAccessToArticle", "hasAccessToArticle", reader)
        9 -> personalized = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("personalized", "personalized", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Together these calls step past an unrecognised key and its whole value, so reading
          // continues with the next key instead of failing.
          reader.skipValue()
        }
      }
    }
    // The required-field checks below run only after endObject, so a missing key is reported once
    // the whole object has been consumed.
    reader.endObject()
    return Impression(
        articleId = articleId ?: throw Util.missingProperty("articleId", "articleID", reader),
        deviceTime = deviceTime ?: throw Util.missingProperty("deviceTime", "deviceTime", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        position = position,
        positionType = positionType,
        positionInGroup = positionInGroup,
        click = click ?: throw Util.missingProperty("click", "click", reader),
        timeOnScreen = timeOnScreen ?: throw Util.missingProperty("timeOnScreen", "timeOnScreen",
            reader),
        hasAccessToArticle = hasAccessToArticle ?:
            throw Util.missingProperty("hasAccessToArticle", "hasAccessToArticle", reader),
        personalized = personalized ?:
            throw Util.missingProperty("personalized", "personalized", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Impression?) {
    // A null Impression is rejected here; the message points to nullSafe(), which wraps this
    // adapter so that a null value is written as JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written with the same spellings as options, including articleID for articleId, so
    // output read back by fromJson maps each key to the same field.
    writer.beginObject()
    writer.name("articleID")
    longAdapter.toJson(writer, value.articleId)
    writer.name("deviceTime")
    longAdapter.toJson(writer, value.deviceTime)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value.position)
    writer.name("positionType")
    nullableStringAdapter.toJson(writer, value.positionType)
    writer.name("positionInGroup")
    nullableIntAdapter.toJson(writer, value.positionInGroup)
    writer.name("click")
    booleanAdapter.toJson(writer, value.click)
    writer.name("timeOnScreen")
    longAdapter.toJson(writer, value.timeOnScreen)
    writer.name("hasAccessToArticle")
    booleanAdapter.toJson(writer, value.hasAccessToArticle)
    writer.name("personalized")
    booleanAdapter.toJson(writer, value.personalized)
    writer.endObject()
  }
}
