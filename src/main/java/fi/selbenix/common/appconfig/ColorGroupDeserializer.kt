/*
 * Gson deserializer that turns a JSON colour into a ColorGroup. The colour is either a single hex
 * string used for both themes, or an object with "dark" and "light" hex strings.
 */
package fi.selbenix.common.appconfig

import android.graphics.Color
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ColorGroupDeserializer : JsonDeserializer<ColorGroup> {
    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): ColorGroup {
        json ?: throw JsonParseException("Null json")
        // A plain string gives the same colour for both themes; for example "FF0000" becomes
        // #FF0000 for dark and light.
        if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            val actualColor = json.asString
            val darkColor = Color.parseColor(getColorString(actualColor))
            val lightColor = Color.parseColor(getColorString(actualColor))
            return ColorGroup(darkColor, lightColor)
        } else if (json.isJsonPrimitive) {
            // Numbers and booleans are rejected. Anything else is read as an object, and a missing
            // "dark" or "light" key throws when its value is read.
            throw JsonParseException("Color format not supported json")
        }
        val jsonObject = json.asJsonObject
        val darkColor = Color.parseColor(getColorString("dark", jsonObject))
        val lightColor = Color.parseColor(getColorString("light", jsonObject))
        return ColorGroup(darkColor, lightColor)
    }
}
