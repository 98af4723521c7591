/*
 * Builds an ElementPadding from a JSON object by looking for the keys single, directional and all,
 * in that order. Each side value found is handed to the Gson context as a ParsedPadding. An object
 * that matches none of the three keys is rejected.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import fi.selbenix.common.objectWithName
import fi.selbenix.common.tryObjectWithName
import java.lang.reflect.Type

class ElementPaddingDeserializer : JsonDeserializer<ElementPadding> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ElementPadding {
        // Gson's parameters are nullable from Kotlin, so a missing input or context is reported as
        // a parse error.
        if (json == null) throw JsonParseException("Can't parse null")
        if (context == null) throw JsonParseException("Context required")

        // Primitives and arrays cannot hold a shape key, so they stop here with the offending JSON
        // in the message.
        if (json !is JsonObject) {
            throw JsonParseException("Expected a JSON object for ElementPadding, got $json")
        }

        // The first lookup that is not null returns at once, so an object holding both single and
        // all is read only as single.
        objectWithName(json, "single")?.let {
            val padding: ParsedPadding = context.deserialize(it, ParsedPadding::class.java)
            return ElementPadding.Single(padding)
        }

        objectWithName(json, "directional")?.let {
            // Both axes are read before construction, so a failure on either one aborts the whole
            // padding.
            val vertical: JsonElement = tryObjectWithName(it, "v")
            val horizontal: JsonElement = tryObjectWithName(it, "h")

            return ElementPadding.Directional(
                vertical = context.deserialize(vertical, ParsedPadding::class.java),
                horizontal = context.deserialize(horizontal, ParsedPadding::class.java),
            )
        }

        objectWithName(json, "all")?.let {
            // Sides are read in the order t, r, b, l, and an exception from any one of them
            // propagates out of this method.
            val top: ParsedPadding = context.deserialize(tryObjectWithName(it, "t"), ParsedPadding::class.java)
            val right: ParsedPadding = context.deserialize(tryObjectWithName(it, "r"), ParsedPadding::class.java)
            val bottom: ParsedPadding = context.deserialize(tryObjectWithName(it, "b"), ParsedPadding::class.java)
            val left: ParsedPadding = context.deserialize(tryObjectWithName(it, "l"), ParsedPadding::class.java)

            return ElementPadding.AllSides(
                top = top,
                right = right,
                bottom = bottom,
                left = left,
            )
        }

        // This is reached only when all three lookups returned null.
        throw JsonParseException("Unrecognized ElementPadding type $json")
    }
}
