/*
 * Pairs a group title with its list of Metadata entries.
 */
package fi.selbenix.booklibraryui.viewmodel

import fi.selbenix.booklibraryui.library.Metadata

data class RecommendationsWithMetadata(
    val title: String,
    val items: List<Metadata>
)
