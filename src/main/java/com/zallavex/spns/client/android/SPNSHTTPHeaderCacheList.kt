package com.zallavex.spns.client.android

/**
 * The stored response headers of cached API calls, one entry a URL.
 */
class SPNSHTTPHeaderCacheList : ArrayList<SPNSHTTPHeaderCache>() {
    companion object {
        private const val serialVersionUID = 1L
    }
}
