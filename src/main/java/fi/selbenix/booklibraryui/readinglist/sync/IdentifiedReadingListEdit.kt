/*
 * Pairs a reading list edit with a UUID, which is random unless one is given.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import java.util.UUID

data class IdentifiedReadingListEdit(
    val edit: ReadingListEdit,
    val identifier: UUID = UUID.randomUUID()
)
