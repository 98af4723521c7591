/*
 * Pairs an Editions instance with the token tracking its initialization.
 */
package fi.selbenix.booklibraryui.library

import fi.selbenix.editions.Editions

data class EditionsBooksContext(
    val editions: Editions,
    val initToken: EditionsInitToken
)
