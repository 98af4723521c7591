/*
 * Extracts article ids and search queries from links by regex. Each lookup returns the first
 * capture group of the first match, or null when nothing matches.
 */
package fi.hs.android.common.utils

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object BoaLinkHandling {

    /**
     * Used for deep links for articles
     */
    fun getArticleIdFromDeepLink(deepLink: String) = getRegexFromUrl("/article/(\\d+)", deepLink)

    fun getArticleIdFromUrl(url: String) = getRegexFromUrl("/.*/art-(\\d+)\\.html", url)

    fun getSearchQueryFromUrl(url: String): String? {
        // The greedy group runs to the last non-slash character, so a trailing slash is cut before
        // URL decoding.
        return getRegexFromUrl("query=(.*[^/])", url)?.let {
            URLDecoder.decode(it, StandardCharsets.UTF_8.name()).trim()
        }
    }

    fun getRegexFromUrl(regex: String, url: String): String? {
        val match = regex.toRegex().find(url) ?: return null
        return match.groupValues[1]
    }
}
