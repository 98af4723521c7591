/*
 * Converts between JSON objects and ImpressionsData with Moshi, reading keys in any order and
 * writing them in a fixed order. `fromJson` collects each field into a nullable local, then builds
 * the object once the whole JSON object has been read. Required fields fail in two ways: an
 * explicit JSON null fails as soon as it is read, and an absent key fails after the object ends.
 * The delegate adapters are obtained from the given Moshi once, at construction, and reused for
 * every call.
 */
package fi.hs.android.analytics.personalization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImpressionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImpressionsData>() {
  /**
   * `selectName` returns the position of a key in this list, so the order here must match the
   * branches 0–12 in `fromJson`. Two keys, "profileID" and "visitID", differ from their Kotlin
   * property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "brand",
      "deviceTime",
      "profileID",
      "source",
      "platform",
      "impressions",
      "county",
      "city",
      "subscriptions",
      "loggedIn",
      "testGroup",
      "viewportSize",
      "visitID")

  /**
   * One non-null string adapter serves brand, profileID, source, platform, viewportSize and
   * visitID.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brand")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "deviceTime")

  private val listOfImpressionAdapter: JsonAdapter<List<Impression>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Impression::class.java), emptySet(), "impressions")

  /**
   * This uses the same String type as `stringAdapter`, but its results may be null. It is used
   * only for county, city and testGroup, which therefore accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "county")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "subscriptions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "loggedIn")

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(ImpressionsData)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ImpressionsData").append(')')
  }

  override fun fromJson(reader: JsonReader): ImpressionsData {
    reader.beginObject()
    // Each local stays null until its key is read. After the loop, null on a required field means
    // the key never appeared.
    var brand: String? = null
    var deviceTime: Long? = null
    var profileId: String? = null
    var source: String? = null
    var platform: String? = null
    var impressions: List<Impression>? = null
    var county: String? = null
    var city: String? = null
    var subscriptions: List<String>? = null
    var loggedIn: Boolean? = null
    var testGroup: String? = null
    var viewportSize: String? = null
    var visitId: String? = null
    while (reader.hasNext()) {
      // An unknown key returns -1. If a key appears twice, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> {
          brand = stringAdapter.fromJson(reader)
          // An explicit `"brand": null` throws here. This differs from a missing key, which is
          // caught after `endObject`.
          if (brand == null) {
            throw Util.unexpectedNull("brand", "brand", reader)
          }
        }
        1 -> {
          deviceTime = longAdapter.fromJson(reader)
          if (deviceTime == null) {
            throw Util.unexpectedNull("deviceTime", "deviceTime", reader)
          }
        }
        2 -> {
          profileId = stringAdapter.fromJson(reader)
          if (profileId == null) {
            throw Util.unexpectedNull("profileId", "profileID", reader)
          }
        }
        3 -> {
          source = stringAdapter.fromJson(reader)
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
        }
        4 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
        }
        5 -> {
          impressions = listOfImpressionAdapter.fromJson(reader)
          if (impressions == null) {
            throw Util.unexpectedNull("impressions", "impressions", reader)
          }
        }
        // For county, city and testGroup, both a JSON null and a missing key leave the local null,
        // with no error.
        6 -> county = nullableStringAdapter.fromJson(reader)
        7 -> city = nullableStringAdapter.fromJson(reader)
        8 -> {
          subscriptions = listOfStringAdapter.fromJson(reader)
          if (subscriptions == null) {
            throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
          }
        }
        9 -> {
          loggedIn = booleanAdapter.fromJson(reader)
          if (loggedIn == null) {
            throw Util.unexpectedNull("loggedIn", "loggedIn", reader)
          }
        }
        10 -> testGroup = nullableStringAdapter.fromJson(reader)
        // Unlike testGroup just above, viewportSize is required and rejects null.
        11 -> {
          viewportSize = stringAdapter.fromJson(reader)
          if (viewportSize == null) {
            throw Util.unexpectedNull("viewportSize", "viewportSize", reader)
          }
        }
        12 -> {
          visitId = stringAdapter.fromJson(reader)
          if (visitId == null) {
            throw Util.unexpectedNull("visitId", "visitID", reader)
          }
        }
        -1 -> {
          // Both the name and the value of an unrecognised key must be consumed, so the reader
          // stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run in the same order as the options list, so when several required keys are
    // missing, the error names the first one in that order.
    if (brand == null) {
        throw Util.missingProperty("brand", "brand", reader)
    }
    if (deviceTime == null) {
        throw Util.missingProperty("deviceTime", "deviceTime", reader)
    }
    if (profileId == null) {
        throw Util.missingProperty("profileId", "profileID", reader)
    }
    if (source == null) {
        throw Util.missingProperty("source", "source", reader)
    }
    if (platform == null) {
        throw Util.missingProperty("platform", "platform", reader)
    }
    if (impressions == null) {
        throw Util.missingProperty("impressions", "impressions", reader)
    }
    if (subscriptions == null) {
        throw Util.missingProperty("subscriptions", "subscriptions", reader)
    }
    if (loggedIn == null) {
        throw Util.missingProperty("loggedIn", "loggedIn", reader)
    }
    if (viewportSize == null) {
        throw Util.missingProperty("viewportSize", "viewportSize", reader)
    }
    if (visitId == null) {
        throw Util.missingProperty("visitId", "visitID", reader)
    }
    // At this point every required local has passed a null check, so only county, city and
    // testGroup can be null.
    return ImpressionsData(
        brand = brand,
        deviceTime = deviceTime,
        profileId = profileId,
        source = source,
        platform = platform,
        impressions = impressions,
        county = county,
        city = city,
        subscriptions = subscriptions,
        loggedIn = loggedIn,
        testGroup = testGroup,
        viewportSize = viewportSize,
        visitId = visitId
    )
  }

  /**
   * Writes all thirteen keys in one fixed order. Null county, city or testGroup values go through
   * `nullableStringAdapter`, so whether those keys appear depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: ImpressionsData?) {
    // A null ImpressionsData is rejected, not written as JSON null. Callers that need null support
    // must wrap this adapter with `nullSafe()`.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("deviceTime")
    longAdapter.toJson(writer, value_.deviceTime)
    writer.name("profileID")
    stringAdapter.toJson(writer, value_.profileId)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("impressions")
    listOfImpressionAdapter.toJson(writer, value_.impressions)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value_.county)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("subscriptions")
    listOfStringAdapter.toJson(writer, value_.subscriptions)
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("testGroup")
    nullableStringAdapter.toJson(writer, value_.testGroup)
    writer.name("viewportSize")
    stringAdapter.toJson(writer, value_.viewportSize)
    writer.name("visitID")
    stringAdapter.toJson(writer, value_.visitId)
    writer.endObject()
  }
}
