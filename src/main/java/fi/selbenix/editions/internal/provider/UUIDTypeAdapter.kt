/*
 * Gson adapter that maps a UUID to and from its string form and passes JSON null through in both
 * directions.
 */
package fi.selbenix.editions.internal.provider

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.UUID

/**
 * Reads and writes a UUID as its string form.
 */
internal class UUIDTypeAdapter : TypeAdapter<UUID>() {
    override fun write(out: JsonWriter, value: UUID?) {
        if (value == null) out.nullValue() else out.value(value.toString())
    }

    override fun read(reader: JsonReader): UUID? {
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed, or the reader would still be on it when the next
            // value is read.
            reader.nextNull()
            return null
        }
        return UUID.fromString(reader.nextString())
    }
}
