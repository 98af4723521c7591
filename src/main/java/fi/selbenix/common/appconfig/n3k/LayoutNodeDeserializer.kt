/*
 * Turns one JSON object into a single LayoutNode variant by checking for a known key in a fixed
 * order: styling, container, text, foreach, fragment, image, rectangle, spacer. The first key
 * found wins. Its value is passed back through the Gson context to the matching node class and
 * wrapped in the variant. For example, an object with both "text" and "image" becomes Text, and
 * "image" is ignored. Reordering the checks therefore changes how such objects are read.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LayoutNodeDeserializer : JsonDeserializer<LayoutNode> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): LayoutNode {
        // The nested node values are parsed through this context, so without it nothing can be
        // parsed.
        if (context == null) {
            throw JsonParseException("Context required")
        }
        if (json !is JsonObject) {
            throw JsonParseException("Expected a JSON object for LayoutNode, got $json")
        }

        // There is no discriminator field; the subtype is chosen by which key the object has.

        val stylingField = json["styling"]
        // The key only has to be present: an explicit JSON null is stored as JsonNull, which is
        // not Kotlin null, so it still selects this branch.
        if (stylingField != null) {
            return LayoutNode.StylingContent(
                context.deserialize(stylingField, StylingContentNode::class.java)
            )
        }

        val containerField = json["container"]
        if (containerField != null) {
            return LayoutNode.ContainerContent(
                context.deserialize(containerField, ContainerContentNode::class.java)
            )
        }

        val textField = json["text"]
        if (textField != null) {
            return LayoutNode.Text(context.deserialize(textField, TextNode::class.java))
        }

        val foreachField = json["foreach"]
        if (foreachField != null) {
            return LayoutNode.ForEach(context.deserialize(foreachField, ForEachNode::class.java))
        }

        val fragmentField = json["fragment"]
        if (fragmentField != null) {
            return LayoutNode.Fragment(
                context.deserialize(fragmentField, FragmentNode::class.java)
            )
        }

        val imageField = json["image"]
        if (imageField != null) {
            return LayoutNode.Image(context.deserialize(imageField, ImageNode::class.java))
        }

        val rectangleField = json["rectangle"]
        if (rectangleField != null) {
            return LayoutNode.Rectangle(
                context.deserialize(rectangleField, RectangleNode::class.java)
            )
        }

        // Spacer carries no data, so the key's value is never read.
        val spacerField = json["spacer"]
        if (spacerField != null) {
            return LayoutNode.Spacer
        }

        // Reached when none of the eight keys is present, including for an empty object.
        throw JsonParseException("Unrecognized LayoutNode type $json")
    }
}
