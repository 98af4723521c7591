/*
 * Maps an AdPosition onto a book's table of contents: "before" uses the target chapter's own
 * marker, and "after" uses the next entry's marker, or the past-end marker after the last entry.
 * An unknown chapter gives null.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Log;

class AdPositionConverter {
	public static PositionMarker positionMarker(AdPosition position, Toc bookTableOfContents) {
		TocEntry tocEntry = bookTableOfContents.tocEntryWithTargetIdentifier(position.chapterIdentifier);
		if (tocEntry == null) {
			return null;
		}

		switch (position.relativePosition) {
			case RELATIVE_POSITION_BEFORE:
				return tocEntry.getPositionMarker();
			case RELATIVE_POSITION_AFTER:
				TocEntry nextEntry = bookTableOfContents.nextTocEntry(tocEntry);
				if (nextEntry != null) {
					return nextEntry.getPositionMarker();
				} else {
					return PositionMarker.pastBookEndPositionMarker();
				}
			default:
				Log.error("Unknown position: " + position.relativePosition);
				return null;
		}
	}
}
