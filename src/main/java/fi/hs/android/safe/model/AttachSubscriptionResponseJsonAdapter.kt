/*
 * Converts AttachSubscriptionResponse to and from a JSON object with refreshToken and sessionToken
 * string fields. While reading, a bit mask records which fields appeared. If both appeared, the
 * plain constructor is used; otherwise a reflected Kotlin default-argument constructor lets the
 * absent fields take their declared defaults. Writing emits both names in a fixed order, and
 * unknown input names are skipped.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AttachSubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttachSubscriptionResponse?>() {
	private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "sessionToken")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "refreshToken")

	@Volatile
	private var constructorRef: Constructor<AttachSubscriptionResponse>? = null

	override fun toString(): String {
		return buildString(48) {
			append("GeneratedJsonAdapter(").append("AttachSubscriptionResponse").append(')')
		}
	}

	override fun fromJson(reader: JsonReader): AttachSubscriptionResponse? = with(reader) {
		// Bit 0 stands for refreshToken and bit 1 for sessionToken, and a bit that is still set
		// means that field was absent. For example, if only refreshToken appears, the mask becomes
		// -1 and not 1, which is -2.
		var mask0 = -1
		var refreshToken: String? = null
		var sessionToken: String? = null
		beginObject()

		while (hasNext()) {
			when (selectName(options)) {
				-1 -> {
					skipName()
					skipValue()
				}
				0 -> {
					refreshToken = nullableStringAdapter.fromJson(this)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					sessionToken = nullableStringAdapter.fromJson(this)
					mask0 = mask0 and 2.inv()
				}
				else -> {
					Unit
				}
			}
		}
		endObject()
		// A mask of -4 means both bits were cleared, so every field was read (even as JSON null)
		// and no default is needed.
		return if (mask0 == -4) {
			AttachSubscriptionResponse(
				refreshToken = refreshToken,
				sessionToken = sessionToken
			)
		} else {
			// The synthetic constructor takes both strings, then the mask whose set bits pick
			// defaults, then a marker passed as null. It is looked up once and kept in the
			// volatile constructorRef, so other threads see the cached value.
			val ctor = constructorRef
				?: AttachSubscriptionResponse::class.java
					.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { constructorRef = it }
			ctor.newInstance(refreshToken, sessionToken, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: AttachSubscriptionResponse?): Unit =
		if (value_ == null) throw NullPointerException(
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		) else {
			writer.apply {
				beginObject()
				name("refreshToken")
				nullableStringAdapter.toJson(this, value_.refreshToken)
				name("sessionToken")
				nullableStringAdapter.toJson(this, value_.sessionToken)
			}
			writer.endObject()
			Unit
		}
}
