/*
 * Wraps autocomplete tag strings and defaults to empty when tags is absent.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAutocompleteSuggestions(
    val tags: List<String> = emptyList()
)
