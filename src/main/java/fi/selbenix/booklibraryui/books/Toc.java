/*
 * Holds a tree of TocEntry nodes and searches it depth-first in pre-order, visiting a parent
 * before its children and its children before the parent's next sibling. The identifier lookup
 * returns the first match in that order, and the next-entry search walks the same order, comparing
 * entries by reference.
 */
package fi.selbenix.booklibraryui.books;

import java.util.List;

class Toc {
    private final List<TocEntry> mTopLevelEntries;

    /**
     * The list is stored as given, not copied.
     */
    public Toc(List<TocEntry> mTopLevelEntries) {
        this.mTopLevelEntries = mTopLevelEntries;
    }

    public List<TocEntry> getTopLevelEntries() {
        return mTopLevelEntries;
    }

    /**
     * Returns null when no entry in the tree has the identifier.
     */
    public TocEntry tocEntryWithTargetIdentifier(String targetIdentifier) {
        return tocEntryWithTargetIdentifier(targetIdentifier, mTopLevelEntries);
    }

    public TocEntry nextTocEntry(TocEntry referenceEntry) {
        return nextTocEntry(referenceEntry, mTopLevelEntries, false);
    }

    /**
     * Matches with equals on each entry's identifier, so a null entry identifier throws
     * NullPointerException, while a null argument simply matches nothing. Recursion descends only
     * into non-empty child lists and stops at the first hit.
     */
    private static TocEntry tocEntryWithTargetIdentifier(String targetIdentifier, List<TocEntry> tocEntries) {
        TocEntry foundEntry = null;

        for (TocEntry tocEntry : tocEntries) {
            if (tocEntry.getTargetIdentifier().equals(targetIdentifier)) {
                foundEntry = tocEntry;
                break;
            }

            if (tocEntry.getChildren().size() > 0) {
                foundEntry = tocEntryWithTargetIdentifier(targetIdentifier, tocEntry.getChildren());
                if (foundEntry != null) {
                    break;
                }
            }
        }

        return foundEntry;
    }

    /**
     * isAfterReference becomes true once the reference is passed, and the next entry visited is
     * then returned without descending into it. With A (children A1, A2) and B: reference A is
     * flagged, the flag is passed into A's children, and A1 is returned; reference A1 returns A2.
     * The flag is a local parameter, so setting it inside a child list does not carry back to the
     * caller's loop; null is returned when nothing in the reached scope follows the reference.
     */
    private static TocEntry nextTocEntry(TocEntry referenceEntry, List<TocEntry> tocEntries, boolean isAfterReference) {
        TocEntry foundEntry = null;

        for (TocEntry tocEntry : tocEntries) {
            if (isAfterReference) {
                foundEntry = tocEntry;
                break;
            } else if (tocEntry == referenceEntry) {
                isAfterReference = true;
            }

            if (tocEntry.getChildren().size() > 0) {
                foundEntry = nextTocEntry(referenceEntry, tocEntry.getChildren(), isAfterReference);
                if (foundEntry != null) {
                    break;
                }
            }
        }

        return foundEntry;
    }

}
