/*
 * Derives a lowercased analytics URL from page metadata, folding ä, ö and å and stripping
 * whitespace.
 */
package fi.hs.android.analytics

import com.fenravo.android.extensions.takeUnlessBlank
import fi.hs.android.common.api.model.AnalyticsMetadata
import java.util.Locale

internal fun AnalyticsMetadata.analyticsUrl(isArticle: Boolean): String =
  when (isArticle) {
    true -> fullUrl?.takeUnlessBlank() ?: "${fullCategory}/${pageId}"
    // The empty first element yields a leading slash, so [news, world] gives /news/world.
    false -> (listOf("") + sectionHierarchy).joinToString("/")
  }.lowercase(Locale.US)
    .replace("ä", "a")
    .replace("ö", "o")
    .replace("å", "a")
    .replace("\\s".toRegex(), "")
