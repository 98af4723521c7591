package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

import com.google.gson.JsonElement
import com.google.gson.JsonParser

import java.io.Serializable

/**
 * body stays an untyped Gson JsonElement. Readers decide its shape from action or method.
 */
@Keep
data class LinkTarget(
    val url: String,
    val action: String,
    val method: String,
    val body: JsonElement
) : Serializable {
    /**
     * JsonElement is not Serializable, so the target is written with body as JSON text and read
     * back parsed.
     */
    private fun writeReplace(): Any = Form(url, action, method, body.toString())

    @Keep
    private class Form(val url: String, val action: String, val method: String, val body: String) : Serializable {
        private fun readResolve(): Any = LinkTarget(url, action, method, JsonParser.parseString(body))
    }
}
