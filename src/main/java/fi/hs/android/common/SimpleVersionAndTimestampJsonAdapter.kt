/*
 * Reads and writes a SimpleVersionAndTimestamp as a JSON object with two number fields, in the
 * shape of a Moshi generated adapter. Both fields go through one Long adapter taken from the Moshi
 * instance. Reading accepts the fields in any order and skips unknown names, and writing always
 * emits version and then timestamp.
 */
package fi.hs.android.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SimpleVersionAndTimestampJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleVersionAndTimestamp>() {

    /**
     * The order here sets what selectName returns: 0 for version, 1 for timestamp, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "timestamp")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "version")

    override fun toString(): String = "GeneratedJsonAdapter(SimpleVersionAndTimestamp)"

    override fun fromJson(reader: JsonReader): SimpleVersionAndTimestamp {
        var version: Long? = null
        var timestamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and a field given twice keeps its last value.
                0 -> version = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Both the unknown name and its value are skipped, so extra fields do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws missingProperty, and only after the whole object has
        // been consumed.
        return SimpleVersionAndTimestamp(
                version ?: throw Util.missingProperty("version", "version", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SimpleVersionAndTimestamp?) {
        // Null is refused here, so nullable values must go through the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
