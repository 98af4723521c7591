/*
 * Reads and writes EntitlementModel as a JSON object with two required string fields, key and
 * value. Any other names in the input are skipped.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntitlementModelJsonAdapter(moshi: Moshi) : JsonAdapter<EntitlementModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

	override fun toString(): String {
		return buildString(38) {
			append("GeneratedJsonAdapter(").append("EntitlementModel").append(')')
		}
	}

	/**
	 * Unknown names are consumed with skipName and skipValue, so extra fields do not stop parsing.
	 */
	override fun fromJson(reader: JsonReader): EntitlementModel? = with(reader) {
		var key: String? = null
		var value: String? = null
		beginObject()

		while (hasNext()) {
			when (selectName(options)) {
				-1 -> {
					skipName()
					skipValue()
				}
				0 -> {
					// An explicit JSON null fails at once with unexpectedNull. A field that never
					// appears is caught only after endObject, by missingProperty.
					key = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("key", "key", this)
				}
				1 -> {
					value = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("value__", "value", this)
				}
				else -> {
					Unit
				}
			}
		}
		endObject()
		// If a name appears more than once, the last value read wins, because each match
		// overwrites the local variable.
		return EntitlementModel(
			key = key ?: throw Util.missingProperty("key", "key", this),
			value = value ?: throw Util.missingProperty("value__", "value", this)
		)
	}

	/**
	 * Throws on null input instead of writing JSON null; writing always emits key before value.
	 */
	override fun toJson(writer: JsonWriter, value_: EntitlementModel?): Unit =
		if (value_ == null) throw NullPointerException(
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		) else {
			writer.apply {
				beginObject()
				name("key")
				stringAdapter.toJson(this, value_.key)
				name("value")
				stringAdapter.toJson(this, value_.value)
			}
			writer.endObject()
			Unit
		}
}
