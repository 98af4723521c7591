/*
 * Turns a JSON object into one of two TemplateBody variants, choosing by which key is present and
 * handing that key's value back to the Gson context for nested decoding.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class TemplateBodyDeserializer : JsonDeserializer<TemplateBody> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TemplateBody {
        val ctx = context ?: throw JsonParseException("Context required")
        if (json !is JsonObject) {
            throw JsonParseException("Expected a JSON object for TemplateBody, got $json")
        }
        val textStyle = json.get("textStyle")
        val expression = json.get("expression")
        // "textStyle" is checked first, so an object carrying both keys becomes TextStyle and its
        // "expression" entry is ignored.
        return when {
            textStyle != null -> TemplateBody.TextStyle(ctx.deserialize(textStyle, TextStyleTemplate::class.java))
            expression != null -> TemplateBody.Expression(ctx.deserialize(expression, ExpressionTreeNode::class.java))
            else -> throw JsonParseException("Unrecognized TemplateBody type $json")
        }
    }
}
