/*
 * Gson deserializer that picks the ColorVariantsOrReference case by which key the JSON object
 * carries. Input without a usable key, or input that is not an object, fails with
 * JsonParseException.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import fi.selbenix.common.arrayWithName
import fi.selbenix.common.getStringValueOrNull
import java.lang.reflect.Type

class ColorVariantsOrReferenceDeserializer : JsonDeserializer<ColorVariantsOrReference> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ColorVariantsOrReference {
        // The context is needed to decode the nested value object as ColorVariants.
        if (context == null) {
            throw JsonParseException("Context required")
        }
        if (json !is JsonObject) {
            throw JsonParseException("Expected a JSON object for ColorVariantsOrReference, got $json")
        }
        // A "value" key wins even if "ref" is also present. Its content is handed to the context
        // for decoding.
        json.get("value")?.let {
            val variants: ColorVariants = context.deserialize(it, ColorVariants::class.java)
            return ColorVariantsOrReference.Value(variants)
        }
        // Every entry of the ref array must yield a string, otherwise the whole parse fails. An
        // empty array gives an empty reference list.
        json.arrayWithName("ref")?.let { arr ->
            val reference = arr.map { it.getStringValueOrNull() ?: throw JsonParseException("ColorReference values must be strings, was $it") }
            return ColorVariantsOrReference.Ref(reference)
        }

        throw JsonParseException("Unrecognized ColorVariantsOrReference value $json")
    }
}
