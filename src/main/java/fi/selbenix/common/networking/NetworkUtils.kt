package fi.selbenix.common.networking

import fi.selbenix.common.extensions.QueryKeyValuePair

object NetworkUtils {
    /**
     * Joins the pairs as "key=value" with '&'; a pair without a value gives just "key". Keys and
     * values are used as given, so already encoded values stay as they are.
     */
    fun queryStringFromQueryParams(queryParams: List<QueryKeyValuePair>): String =
        queryParams.joinToString("&") { (key, value) -> if (value != null) "$key=$value" else key }
}
