/*
 * Holds one node of the table-of-contents tree: a display name, a position marker, the identifier
 * Toc searches by, and the child entries. Toc calls size() on getChildren() and equals() on the
 * identifier, so a leaf needs an empty list rather than null, and the identifier must not be null.
 */
package fi.selbenix.booklibraryui.books;

import java.util.List;

class TocEntry {

    private final String mName;
    private final PositionMarker mPositionMarker;
    private final String mTargetIdentifier;
    /**
     * Stored as given without copying; the order of this list is the order Toc's searches visit
     * children.
     */
    private final List<TocEntry> mChildren;

    public TocEntry(String name, PositionMarker positionMarker, String targetIdentifier, List<TocEntry> children) {
        this.mName = name;
        this.mPositionMarker = positionMarker;
        this.mTargetIdentifier = targetIdentifier;
        this.mChildren = children;
    }

    public String getName() {
        return mName;
    }

    public PositionMarker getPositionMarker() {
        return mPositionMarker;
    }

    public String getTargetIdentifier() {
        return mTargetIdentifier;
    }

    public List<TocEntry> getChildren() {
        return mChildren;
    }

}
