/*
 * Serializable holder for the header fields and time of the last request made to one URL.
 */
package com.zallavex.spns.client.android

import androidx.annotation.Keep

import java.io.Serializable
import java.util.Date

@Keep
data class SPNSHTTPHeaderCache(var url: String? = null,
                               var headerFields: Map<String, List<String>>? = null,
                               var lastRequestTime: Date? = null) : Serializable {

    /**
     * Only url is compared, so entries for the same URL are equal even when their headers or times
     * differ; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is SPNSHTTPHeaderCache) {
            return other.url == url
        }

        return false
    }

    override fun hashCode(): Int {
        return if (url != null) url.hashCode() else 0
    }

    companion object {
        private const val serialVersionUID = 8677250745296152379L
    }
}
