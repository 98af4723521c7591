/*
 * Converts hex colour strings without a leading # into the #RRGGBB or #AARRGGBB form that
 * Color.parseColor accepts, either directly or from a key of a JSON object.
 */
@file:JvmName("ColorGroupKt")

package fi.selbenix.common.appconfig

import com.google.gson.JsonObject
import fi.selbenix.common.Log

fun getColorString(colorString: String): String {
    when(colorString.length) {
        6 -> return "#$colorString"
        8 -> {
            // Move the trailing alpha byte to the front (RRGGBBAA -> AARRGGBB)
            val alpha = colorString.subSequence(6, colorString.length)
            val color = colorString.subSequence(0, 6)
            return "#$alpha$color"
        }
        else -> {
            Log.warn("color not supported = $colorString")
            // Any other length is logged and becomes black, including a string that already starts
            // with #, such as "#FFFFFF" with its 7 characters.
            return "#000000"
        }
    }
}

fun getColorString(key: String, jsonObject: JsonObject) = jsonObject[key].asString.let { colorString -> getColorString(colorString) }
