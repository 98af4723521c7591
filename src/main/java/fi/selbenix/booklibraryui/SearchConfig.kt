/*
 * Holds the settings for the search endpoint, filled in by Gson. Each property is read from the
 * snake_case JSON key named in its SerializedName annotation.
 */
package fi.selbenix.booklibraryui

import com.google.gson.annotations.SerializedName
import java.net.URL

data class SearchConfig(
        @SerializedName("url") val url: URL,
        @SerializedName("search_term_parameter") val searchTermParameter: String,
        @SerializedName("filter_parameter") val filterParameter: String,
        @SerializedName("minimum_query_length") val minimumQueryLength: Int,
        @SerializedName("default_parameters") val defaultParameters: Map<String, String>
)
