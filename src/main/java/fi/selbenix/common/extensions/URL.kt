/*
 * Parses URL queries into ordered key/value pairs and converts URLs to Android Uris via their
 * string.
 */
package fi.selbenix.common.extensions

import android.net.Uri

import fi.selbenix.common.Log

import java.net.URL

fun URL.queryParams(): List<QueryKeyValuePair> {
    val queryParams = mutableListOf<QueryKeyValuePair>()
    if (query?.isBlank() != false) {
        return queryParams
    }
    query.split("&").forEach { query ->
        val splitQuery = query.split("=")
        // A part like a=b=c has three pieces, so it is logged and dropped.
        if (splitQuery.size > 2) {
            Log.warn("Unsupported component size: ${splitQuery.size} ($query)")
        } else {
            val key = splitQuery[0]
            // So a=1&flag gives (a, 1) and (flag, null).
            val value = if (splitQuery.size == 2) splitQuery[1] else null
            queryParams.add(QueryKeyValuePair(key, value))
        }
    }
    return queryParams
}

fun URL.androidUri(): Uri {
    return Uri.parse(toString())
}
