/*
 * Chooses an ExpressionTreeAtom subtype by which marker key a JSON object holds, then lets the
 * Gson context fill that subtype.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ExpressionTreeAtomDeserializer : JsonDeserializer<ExpressionTreeAtom> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ExpressionTreeAtom {
        if (json == null) throw JsonParseException("Can't parse null")
        if (context == null) throw JsonParseException("Context required")

        // Bare values such as 5 or "px" are rejected, because every atom must be an object.
        if (!json.isJsonObject) {
            throw JsonParseException("Expected a JSON object")
        }

        val obj = json.asJsonObject

        // Keys are tested in the order number, n_u, string, ref, so an object holding both number
        // and ref yields a Number.
        return when {
            // Number, String and Reference receive the whole object, whose marker key is also
            // their field name (ref through @SerializedName). For example, {"number": 2.5} gives
            // Number(2.5).
            obj.has("number") -> context.deserialize(json, ExpressionTreeAtom.Number::class.java)
            // Number-and-unit values are nested under their own key
            obj.has("n_u") -> context.deserialize(obj["n_u"], ExpressionTreeAtom.NumberAndUnit::class.java)
            obj.has("string") -> context.deserialize(json, ExpressionTreeAtom.String::class.java)
            obj.has("ref") -> context.deserialize(json, ExpressionTreeAtom.Reference::class.java)
            else -> throw JsonParseException("Unsupported ExpressionTreeAtom format")
        }
    }
}
