package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

import com.google.gson.JsonElement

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
) : Serializable
