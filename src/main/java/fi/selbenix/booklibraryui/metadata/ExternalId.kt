/*
 * Pairs an identifier with its type, read from "identifier_type" and "identifier".
 */
package fi.selbenix.booklibraryui.metadata

import com.google.gson.annotations.SerializedName

data class ExternalId(
    @SerializedName("identifier_type") val identifierType: String,
    @SerializedName("identifier") val identifier: String
)
