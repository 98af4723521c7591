/*
 * Optional library view settings; both fields default to null.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.controllers.Filter

data class BookLibraryUiConfiguration(
    val topLevelTitle: String? = null,
    val libraryFilters: List<Filter>? = null
)
