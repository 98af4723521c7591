package fi.selbenix.booklibraryui.audiobooks

/**
 * Try find corresponding old TocEntry in new Toc:
 * 1. Based on guid equality.
 * 2. If there are several entries with the same guid, assume their order does not change.
 * 3. If the new toc has only one entry with the same guid, use that.
 *
 * @return found entry or NULL
 */
fun findOldEntryFromUpdatedToc(oldToc: Toc?, newToc: Toc, oldEntry: TocEntry?): TocEntry? {
    // Without an old toc, only the plain guid lookup at the end is used.
    if (oldToc != null) {
        // Map TocEntries with same GUID from previous toc
        val oldEntryIndexesWithSameGuid = oldToc.entries.mapIndexedNotNull { index, tocEntry ->
            if (tocEntry.guid == oldEntry?.guid) {
                index
            } else {
                null
            }
        }

        // Map TocEntries with same GUID from latest toc
        val newEntryIndexesWithSameGuid = newToc.entries.mapIndexedNotNull { index, tocEntry ->
            if (tocEntry.guid == oldEntry?.guid) {
                index
            } else {
                null
            }
        }

        // Case 2: multiple entries
        val oldEntryFoundInNewToc: TocEntry? = when {
            newEntryIndexesWithSameGuid.size >= 2 -> {
                // Has multiple entries with same GUID
                val oldEntryIndex = oldEntryIndexesWithSameGuid.indexOf(oldEntry?.index ?: -1)

                val newEntryIndexMatchingOldToc = newEntryIndexesWithSameGuid.getOrNull(oldEntryIndex)

                newToc.entries[
                    newEntryIndexMatchingOldToc
                        ?: newEntryIndexesWithSameGuid.last() // No matching position, fall back to the last one
                ]
            }
            // With exactly one same-guid entry, it is taken even if its index or duration changed.
            newEntryIndexesWithSameGuid.size == 1 -> { // Case 3
                // New toc has only one entry with same guid as the old entry
                newToc.entries[newEntryIndexesWithSameGuid[0]]
            }
            else -> {
                null
            }
        }

        if (oldEntryFoundInNewToc != null) {
            return oldEntryFoundInNewToc
        }
    }

    // No case match? just use 'standard' guid equal check
    return newToc.entries.firstOrNull { it.guid == oldEntry?.guid }
}
