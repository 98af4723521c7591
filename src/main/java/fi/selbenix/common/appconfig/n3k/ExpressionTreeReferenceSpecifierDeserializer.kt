/*
 * Reads one specifier link from a JSON object keyed "name", "index" or "call". Each key holds an
 * array: a payload in slot 0, the optional flag in slot 1 and, if present, the next link in slot
 * 2. The next link is read back through the context, so a chain is written as objects nested in
 * the third slot and comes out as linked specifiers. Index and call payloads become
 * ExpressionTreeNode values through the same context.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ExpressionTreeReferenceSpecifierDeserializer : JsonDeserializer<ExpressionTreeReferenceSpecifier> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ExpressionTreeReferenceSpecifier {
        json ?: throw JsonParseException("Can't parse null")
        context ?: throw JsonParseException("Context required")

        val obj = json as? JsonObject
            ?: throw JsonParseException("Expected a JSON object")

        // Keys are tried name, then index, then call, and the first one present wins. Example:
        // {"name": ["a", false, {"index": [n, true]}]} gives Name("a", Index(n, null, true),
        // false).
        return when {
            obj.has("name") -> {
                val arrElem = obj.get("name")
                val arr = arrElem.takeIf { it.isJsonArray }?.asJsonArray ?: throw JsonParseException("Expected a JSON array")
                val name = arr[0].asString
                val optional = arr[1].asBoolean
                val specifier = optionalSpecifier(context, 2, arr)
                ExpressionTreeReferenceSpecifier.Name(name, specifier, optional)
            }

            obj.has("index") -> {
                val arrElem = obj.get("index")
                val arr = arrElem.takeIf { it.isJsonArray }?.asJsonArray ?: throw JsonParseException("Expected a JSON array")
                val node = context.deserialize<ExpressionTreeNode>(arr[0], ExpressionTreeNode::class.java)
                val optional = arr[1].asBoolean
                val specifier = optionalSpecifier(context, 2, arr)
                ExpressionTreeReferenceSpecifier.Index(node, specifier, optional)
            }

            obj.has("call") -> {
                val arrElem = obj.get("call")
                val arr = arrElem.takeIf { it.isJsonArray }?.asJsonArray ?: throw JsonParseException("Expected a JSON array")
                // Slot 0 must be a JSON array of node objects; it is copied into a new ArrayList
                // to match Call's parameter type.
                val params = context.deserialize<Array<ExpressionTreeNode>>(arr[0], Array<ExpressionTreeNode>::class.java).toList()
                val optional = arr[1].asBoolean
                val specifier = optionalSpecifier(context, 2, arr)
                ExpressionTreeReferenceSpecifier.Call(ArrayList(params), specifier, optional)
            }

            else -> throw JsonParseException("Unrecognized ExpressionTreeReferenceSpecifier type")
        }
    }

    // Reads the chained specifier at position i, if the array has one.
    private fun optionalSpecifier(
        context: JsonDeserializationContext,
        i: Int,
        array: JsonArray,
    ): ExpressionTreeReferenceSpecifier? = if (array.size() > i) {
        // The nested object is read as an ExpressionTreeReferenceSpecifier through the context, so
        // each further level adds one link.
        context.deserialize(array[i], ExpressionTreeReferenceSpecifier::class.java)
    } else {
        // A two-element array such as ["a", false] ends the chain here.
        null
    }
}
