/*
 * Holds one display-ready row of the flattened table of contents: a title, an indentation level (0
 * for top level, drawn bold by TocViewAdapter), an optional page number and the position marker
 * for that row.
 */
package fi.selbenix.booklibraryui.books;

class TocViewEntry {
    private final String mTitle;
    private final int mIndentationLevel;
    /**
     * Nullable; TocViewAdapter shows an empty page label when it is null.
     */
    private final Integer mPageNumber;
    private final PositionMarker mPositionMarker;

    public TocViewEntry(String title, int indentationLevel,
                        Integer pageNumber, PositionMarker positionMarker) {
        this.mTitle = title;
        this.mIndentationLevel = indentationLevel;
        this.mPageNumber = pageNumber;
        this.mPositionMarker = positionMarker;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIndentationLevel() {
        return mIndentationLevel;
    }

    public Integer getPageNumber() {
        return mPageNumber;
    }

    public PositionMarker getPositionMarker() {
        return mPositionMarker;
    }

    /**
     * The position marker is left out of the text.
     */
    @Override
    public String toString() {
        return "TocViewEntry{" +
                "title='" + mTitle + '\'' +
                ", indentationLevel=" + mIndentationLevel +
                ", pageNumber=" + mPageNumber +
                '}';
    }
}
