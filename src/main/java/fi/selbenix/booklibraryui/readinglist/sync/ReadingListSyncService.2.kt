package fi.selbenix.booklibraryui.readinglist.sync

import fi.selbenix.booklibraryui.model.ReadingList

fun mergeReadingListEdits(
    edits: List<IdentifiedReadingListEdit>?,
    readingList: ReadingList?
): List<ReadingListItem> {
    val newItems = edits
        ?.filter { it.edit.newState == ReadingListEdit.NewState.ACTIVE }
        ?.map { ReadingListItem(it.edit.contentGuid, it.edit.changedAt) }
        ?: emptyList()
    val removedItems = edits
        ?.filter { it.edit.newState == ReadingListEdit.NewState.REMOVED }
        ?.map { it.edit.contentGuid }
        ?: emptyList()
    // A null readingList gives an empty result even when edits add items. Removals win over
    // additions, and on a duplicate guid the existing item is kept.
    return readingList?.items?.plus(newItems)
        ?.filterNot { it.guid in removedItems }
        ?.distinctBy { it.guid }
        ?.sortedBy { it.guid.toString() }.orEmpty()
}
