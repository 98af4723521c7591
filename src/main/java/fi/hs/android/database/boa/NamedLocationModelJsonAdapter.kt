/*
 * Converts NamedLocationModel to and from JSON by streaming the object's keys and recording in a
 * bit mask which of the three properties appeared. When all three appear, the model's constructor
 * is called directly. Otherwise the Kotlin defaults constructor is looked up once by reflection,
 * cached, and given the mask so that absent properties take their declared defaults. Writing emits
 * all three keys on every call.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NamedLocationModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NamedLocationModel>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 for name, 1 for lat and 2 for
   * lon.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "lat", "lon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  /**
   * Volatile so that a constructor looked up on one thread is seen by other threads; if two
   * threads race, each simply repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NamedLocationModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NamedLocationModel").append(')') }

  override fun fromJson(reader: JsonReader): NamedLocationModel {
    var name: String? = null
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    // Starts with every bit set; bits 0, 1 and 2 are cleared as name, lat and lon are read.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys throws rather than falling back to the
        // default.
        0 -> {
          // name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // latitude
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "lat",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // longitude
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "lon", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with only the low three bits cleared, which means all three keys were read.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present - invoke the constructor directly
      return NamedLocationModel(
        name = name!!,
        latitude = latitude!!,
        longitude = longitude!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<NamedLocationModel> = this.constructorRef ?:
        NamedLocationModel::class.java.getDeclaredConstructor(String::class.java,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"lat":1.5} leaves mask0 at 0xfffffffd, so the bits for name and lon stay set. The
    // constructor then ignores the null name and the 0.0 placeholder and uses the declared
    // defaults, while the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      name,
      latitude,
      longitude,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: NamedLocationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
