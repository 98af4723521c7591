/*
 * Converts a PageView to and from a JSON object using Moshi, with one shared child adapter per
 * value type. Reading scans the object's keys and matches each against the fixed name table in
 * `options`. It fills local variables by table position and builds the PageView only after the
 * whole object is consumed, so required values are checked at the end. Writing emits all twenty
 * keys in one fixed order under the same JSON names.
 */
package fi.hs.android.analytics.personalization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PageViewJsonAdapter(moshi: Moshi) : JsonAdapter<PageView>() {
  /**
   * The position of each name here is the number that selectName returns in fromJson, so
   * reordering this list means renumbering every branch there. The JSON names are not always the
   * Kotlin property names: "profileID", "articleID" and "visitID" map to profileId, articleId and
   * visitId.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("brand", "profileID", "source", "platform", "deviceTime", "articleID",
      "nodeId", "tagId", "url", "hasAccessToArticle", "referrer", "resourceType", "county", "city",
          "testGroup", "subscriptions", "loggedIn", "viewportSize", "visitID", "consent")

  /**
   * One adapter serves every required String property, not only brand; the name argument matters
   * only to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  /**
   * The primitive long type is used for the required deviceTime, while the boxed type below backs
   * the optional articleId, nodeId and tagId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "deviceTime")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "articleId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasAccessToArticle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resourceType")

  /**
   * The adapter is built for List<String>; subscriptions and consent both use it.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subscriptions")

  /**
   * Only a fixed label is produced, so debugging output never includes PageView contents.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageView").append(')') 
    }

  override fun fromJson(reader: JsonReader): PageView {
    reader.beginObject()
    // A local left null means its key was not seen; for required properties that becomes an error
    // after endObject.
    var brand: String? = null
    var profileId: String? = null
    var source: String? = null
    var platform: String? = null
    var deviceTime: Long? = null
    var articleId: Long? = null
    var nodeId: Long? = null
    var tagId: Long? = null
    var url: String? = null
    var hasAccessToArticle: Boolean? = null
    var referrer: String? = null
    var resourceType: String? = null
    var county: String? = null
    var city: String? = null
    var testGroup: String? = null
    var subscriptions: List<String>? = null
    var loggedIn: Boolean? = null
    var viewportSize: String? = null
    var visitId: String? = null
    var consent: List<String>? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in `options`, or -1 for a name that is not listed; a
      // repeated key is read again, so the last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails here at once, and the error names
        // both the property and the JSON key, for example profileId and profileID.
        0 -> brand = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("brand", "brand", reader)
        1 -> profileId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profileId", "profileID", reader)
        2 -> source = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("source", "source", reader)
        3 -> platform = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("platform", "platform", reader)
        4 -> deviceTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceTime", "deviceTime", reader)
        // Optional properties simply store whatever the adapter returns, including null.
        5 -> articleId = nullableLongAdapter.fromJson(reader)
        6 -> nodeId = nullableLongAdapter.fromJson(reader)
        7 -> tagId = nullableLongAdapter.fromJson(reader)
        8 -> url = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("url", "url", reader)
        9 -> hasAccessToArticle = nullableBooleanAdapter.fromJson(reader)
        10 -> referrer = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referrer", "referrer", reader)
        11 -> resourceType = nullableStringAdapter.fromJson(reader)
        12 -> county = nullableStringAdapter.fromJson(reader)
        13 -> city = nullableStringAdapter.fromJson(reader)
        14 -> testGroup = nullableStringAdapter.fromJson(reader)
        15 -> subscriptions = nullableListOfStringAdapter.fromJson(reader)
        16 -> loggedIn = nullableBooleanAdapter.fromJson(reader)
        17 -> viewportSize = nullableStringAdapter.fromJson(reader)
        18 -> visitId = nullableStringAdapter.fromJson(reader)
        19 -> consent = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required values are checked only after the object is closed, so a missing key is reported
    // after the whole object has been consumed.
    reader.endObject()
    // For example, {"brand":"a","extra":1} skips "extra" and then fails at profileId with
    // missingProperty, because profileID never appeared; articleId and the other optional values
    // stay null without error.
    return PageView(
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        profileId = profileId ?: throw Util.missingProperty("profileId", "profileID", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        deviceTime = deviceTime ?: throw Util.missingProperty("deviceTime", "deviceTime", reader),
        articleId = articleId,
        nodeId = nodeId,
        tagId = tagId,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        hasAccessToArticle = hasAccessToArticle,
        referrer = referrer ?: throw Util.missingProperty("referrer", "referrer", reader),
        resourceType = resourceType,
        county = county,
        city = city,
        testGroup = testGroup,
        subscriptions = subscriptions,
        loggedIn = loggedIn,
        viewportSize = viewportSize,
        visitId = visitId,
        consent = consent
    )
  }

  /**
   * A null PageView is rejected outright; callers that need nulls must use nullSafe() on this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value: PageView?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether such a null reaches the output is
    // left to the writer's serializeNulls setting.
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("profileID")
    stringAdapter.toJson(writer, value.profileId)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("deviceTime")
    longAdapter.toJson(writer, value.deviceTime)
    writer.name("articleID")
    nullableLongAdapter.toJson(writer, value.articleId)
    writer.name("nodeId")
    nullableLongAdapter.toJson(writer, value.nodeId)
    writer.name("tagId")
    nullableLongAdapter.toJson(writer, value.tagId)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("hasAccessToArticle")
    nullableBooleanAdapter.toJson(writer, value.hasAccessToArticle)
    writer.name("referrer")
    stringAdapter.toJson(writer, value.referrer)
    writer.name("resourceType")
    nullableStringAdapter.toJson(writer, value.resourceType)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value.county)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("testGroup")
    nullableStringAdapter.toJson(writer, value.testGroup)
    writer.name("subscriptions")
    nullableListOfStringAdapter.toJson(writer, value.subscriptions)
    writer.name("loggedIn")
    nullableBooleanAdapter.toJson(writer, value.loggedIn)
    writer.name("viewportSize")
    nullableStringAdapter.toJson(writer, value.viewportSize)
    // Keys are written in the same order as the names in `options`, ending with consent before the
    // object is closed.
    writer.name("visitID")
    nullableStringAdapter.toJson(writer, value.visitId)
    writer.name("consent")
    nullableListOfStringAdapter.toJson(writer, value.consent)
    writer.endObject()
  }
}
