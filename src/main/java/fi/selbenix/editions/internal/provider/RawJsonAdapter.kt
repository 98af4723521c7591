/*
 * Gson adapter keeping a JSON value as raw text: reading returns any parsed value re-serialized,
 * writing emits the string unchanged.
 */
package fi.selbenix.editions.internal.provider

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class RawJsonAdapter : TypeAdapter<String>() {
	override fun write(out: JsonWriter?, value: String?) {
		out?.jsonValue(value)
	}

	override fun read(reader: JsonReader?): String = JsonParser.parseReader(reader).toString()
}
