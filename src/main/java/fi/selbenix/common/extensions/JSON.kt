/*
 * Reads org.json values as nullable strings and typed lists.
 */
package fi.selbenix.common.extensions

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.nonEmptyString(key: String): String? = optString(key, "").ifBlank { null }

internal inline fun <reified T> JSONArray.toList(): List<T>? {
    val list = arrayListOf<T>()
    val size = length()

    for (i in 0 until size) {
        val element = get(i)
        // A single mismatching element makes the result null instead of a partial list.
        if (element !is T) return null
        list.add(element)
    }
    return list
}
