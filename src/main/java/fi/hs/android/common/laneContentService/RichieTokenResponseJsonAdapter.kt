/*
 * Reads and writes RichieTokenResponse as a JSON object with the fields richieToken and
 * tokenDuration. Parsing matches each name against a fixed option list, hands each value to
 * Moshi's string or long adapter, and fails on null or missing fields. Writing emits both fields
 * in that order.
 */
package fi.hs.android.common.laneContentService

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class RichieTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RichieTokenResponse>() {
    /**
     * The index that selectName returns follows this order: 0 for richieToken and 1 for
     * tokenDuration.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("richieToken", "tokenDuration")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "richieToken")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "tokenDuration")

    /**
     * The StringBuilder capacity is only a size hint.
     */
    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("RichieTokenResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): RichieTokenResponse {
        var richieToken: String? = null
        var tokenDuration: Long? = null
        reader.beginObject()
        // Unknown fields are skipped, and a repeated field keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> richieToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("richieToken", "richieToken", reader)
                1 -> tokenDuration = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokenDuration", "tokenDuration", reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, and a missing one throws only after the whole object has been
        // consumed.
        return RichieTokenResponse(
            richieToken = richieToken ?: throw Util.missingProperty("richieToken", "richieToken", reader),
            tokenDuration = tokenDuration ?: throw Util.missingProperty("tokenDuration", "tokenDuration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RichieTokenResponse?) {
        // Null is rejected here, so callers wrap the adapter with nullSafe to write nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("richieToken")
        stringAdapter.toJson(writer, value_.richieToken)
        writer.name("tokenDuration")
        longAdapter.toJson(writer, value_.tokenDuration)
        writer.endObject()
    }
}
