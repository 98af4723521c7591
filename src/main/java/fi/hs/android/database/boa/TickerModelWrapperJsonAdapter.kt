/*
 * Reads and writes an object whose only known member, ticker, holds one ticker object. That member
 * is delegated to the TickerModel adapter obtained from Moshi, and other names are skipped along
 * with their values. A null or absent ticker throws, so a wrapper never exists without its item.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TickerModelWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TickerModelWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ticker")

  /**
   * The TickerModel adapter is looked up once, when this adapter is constructed, rather than on
   * each call.
   */
  private val tickerModelAdapter: JsonAdapter<TickerModel> = moshi.adapter(TickerModel::class.java,
      emptySet(), "laneItem")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TickerModelWrapper").append(')') }

  override fun fromJson(reader: JsonReader): TickerModelWrapper {
    var _reader = reader
    _reader.beginObject()
    var laneItem: TickerModel? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // Error messages name both the Kotlin property laneItem and the JSON name ticker, because
        // the two differ.
        0 -> laneItem = tickerModelAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("laneItem",
            "ticker", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return TickerModelWrapper(
        laneItem = laneItem ?: throw Util.missingProperty("laneItem", "ticker", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TickerModelWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticker")
    // Field errors from the nested adapter surface while it is still inside the ticker object.
    tickerModelAdapter.toJson(writer, value.laneItem)
    writer.endObject()
  }
}
