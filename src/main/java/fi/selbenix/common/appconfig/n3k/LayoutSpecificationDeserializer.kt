/*
 * Builds a LayoutSpecification from a JSON object by deserializing each field through the Gson
 * context. Arrays are turned into lists and HashMaps into Maps. Unlike a typical Gson
 * deserializer, most failures return null instead of throwing. Null input, a non-object, enable
 * set to false, and any exception while reading fields all give null, with the exception logged.
 * Only a missing context throws.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import fi.selbenix.common.Log
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

class LayoutSpecificationDeserializer : JsonDeserializer<LayoutSpecification> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): LayoutSpecification? {
        // Any failure while parsing yields null instead of an exception.

        if (json === null) {
            // Absent input yields no specification rather than an error.
            return null
        }
        // This is the only path that throws instead of returning null.
        if (context == null) {
            throw JsonParseException("Context must not be null")
        }
        if (json !is JsonObject) {
            // Arrays and primitives are rejected here with an error log.
            Log.error("Expected a JSON object for LayoutSepcification, got $json")
            return null
        }

        // Catches exceptions from nested deserializers as well, such as a JsonParseException from
        // LayoutNodeDeserializer, so one bad layout discards the whole spec.
        try {
            // If "enable" is missing, deserialize returns null; assigning that to the non-null
            // Boolean throws, and the catch below turns it into null.
            val enable: Boolean = context.deserialize(json["enable"], Boolean::class.java)
            // A disabled spec is treated like an absent one, and none of the other fields are
            // read.
            if (!enable) {
                Log.info("LayoutSpecification.enable was false, returning null")
                return null
            }

            // Lists go through Array classes, which keep their element type at runtime. Maps and
            // the templates list use TypeToken.getParameterized because generic types are erased.
            // If a list key is missing, toList is called on null and throws, which is caught.
            return LayoutSpecification(
                enable,
                context.deserialize<Array<ItemLayout>>(
                        json["articleLayouts"],
                        Array<ItemLayout>::class.java
                    )
                    .toList(),
                context.deserialize<Array<FragmentLayout>>(
                        json["fragmentLayouts"],
                        Array<FragmentLayout>::class.java
                    )
                    .toList(),
                context.deserialize(json["ignoreArticles"], ExpressionTreeNode::class.java),
                context.deserialize<Array<ItemLayout>>(json["titleLayouts"], Array<ItemLayout>::class.java).toList(),
                context.deserialize<Array<ItemLayout>>(json["bannerLayouts"], Array<ItemLayout>::class.java).toList(),
                context.deserialize<Array<LayoutColor>>(json["colors"], Array<LayoutColor>::class.java).toList(),
                context.deserialize<Array<FontFamily>>(json["fonts"], Array<FontFamily>::class.java).toList(),
                context
                    .deserialize<HashMap<String, TextStyle>>(
                        json["textStyles"],
                        TypeToken.getParameterized(
                            HashMap::class.java,
                            String::class.java,
                            TextStyle::class.java
                        ).type
                    )
                    .toMap(),
                context.deserialize(
                    json["conditionalDateFormats"],
                    TypeToken.getParameterized(
                        HashMap::class.java,
                        String::class.java,
                        TypeToken.getParameterized(ArrayList::class.java, ConditionalDateFormat::class.java).type
                    ).type
                ),
                context
                    .deserialize<Array<ScreenLayout>>(json["screenLayouts"], Array<ScreenLayout>::class.java)
                    .toList(),
                context
                    .deserialize<Array<ConditionalBindings>>(json["bindings"], Array<ConditionalBindings>::class.java)
                    .toList(),
                context.deserialize(json["layoutModifiers"], LayoutModifiers::class.java),
                context
                    .deserialize<ArrayList<Map<String, Template>>>(
                        json["templates"],
                        TypeToken.getParameterized(
                            ArrayList::class.java,
                            TypeToken.getParameterized(
                                HashMap::class.java,
                                String::class.java,
                                Template::class.java
                            ).type
                        ).type
                    )
                    .toList()
            )
        } catch (e: Exception) {
            // Logs a warning and then the exception itself, and the caller receives null.
            Log.warn("Caught an error parsing LayoutSpecification")
            Log.warn(e)
            return null
        }
    }
}
