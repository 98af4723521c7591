/*
 * Builds an ExpressionTreeNode from a Gson JSON object, choosing the subtype by which key is
 * present. An atom object is handed to the context whole, not just its "atom" value. An operation
 * object is unpacked here: its operator and its two operands are read back through the context,
 * the operands as ExpressionTreeNode, so nested operations recurse.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ExpressionTreeNodeDeserializer : JsonDeserializer<ExpressionTreeNode> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ExpressionTreeNode {
        context ?: throw JsonParseException("Context required")

        // A null json also fails this cast and is reported as "got null".
        val obj = json as? JsonObject
            ?: throw JsonParseException("Expected a JSON object for ExpressionTreeNode, got $json")

        // Keys are tested in order, so an object with both "atom" and "operation" becomes an Atom.
        return when {
            obj.has("atom") ->
                context.deserialize(json, ExpressionTreeNode.Atom::class.java)

            obj.has("operation") -> {
                val opElem = obj.get("operation")
                val opObj = opElem.takeIf { it.isJsonObject }?.asJsonObject ?: throw JsonParseException("Expected a JSON object for operation")
                if (!opObj.has("operator") || !opObj.has("operands")) {
                    throw JsonParseException("Expected operator and operands for operation $opObj")
                }

                val operator = context.deserialize<ExpressionOperator>(opObj.get("operator"), ExpressionOperator::class.java)
                val operandsElem = opObj.get("operands")
                val operandsArray = operandsElem.takeIf { it.isJsonArray }?.asJsonArray ?: throw JsonParseException("Expected an array of operands, got $operandsElem")
                // Only the first two operands are read: for [a, b, c] the result is Operation(op,
                // a, b) and c is not used.
                if (operandsArray.size() < 2) {
                    throw JsonParseException("Expected two operands, got $operandsArray")
                }
                val p1 = context.deserialize<ExpressionTreeNode>(operandsArray[0], ExpressionTreeNode::class.java)
                val p2 = context.deserialize<ExpressionTreeNode>(operandsArray[1], ExpressionTreeNode::class.java)
                ExpressionTreeNode.Operation(operator, p1, p2)
            }

            else -> throw JsonParseException("Unrecognized ExpressionTreeNode type")
        }
    }
}
