/*
 * An immutable value type for reading positions. Ordering, equality and hashing use only the four
 * indices, so markers work as sorted or hashed keys while progress is carried along as data.
 */
package fi.selbenix.booklibraryui.books;

/**
 * A reading position in an e-book: chapter, paragraph, span and character indices, with the
 * reading progress (0..1) at that point. Markers order by their indices, chapter first.
 */
public class PositionMarker implements Comparable<PositionMarker> {
    private final long chapterIndex;
    private final long paragraphIndex;
    private final long spanIndex;
    private final long characterIndex;
    private final double progress;

    public PositionMarker(long chapterIndex, long paragraphIndex, long spanIndex, long characterIndex,
                          double progress) {
        this.chapterIndex = chapterIndex;
        this.paragraphIndex = paragraphIndex;
        this.spanIndex = spanIndex;
        this.characterIndex = characterIndex;
        this.progress = progress;
    }

    /** A marker after every position of the book. */
    public static PositionMarker pastBookEndPositionMarker() {
        // Long.MAX_VALUE in each index makes this marker compare greater than any marker with a
        // smaller index, and equal only to another such marker.
        return new PositionMarker(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 1.0);
    }

    public long getChapterIndex() {
        return chapterIndex;
    }

    public long getParagraphIndex() {
        return paragraphIndex;
    }

    public long getSpanIndex() {
        return spanIndex;
    }

    public long getCharacterIndex() {
        return characterIndex;
    }

    public double getProgress() {
        return progress;
    }

    @Override
    public int compareTo(PositionMarker other) {
        // Example: (2,0,0,0) against (1,9,9,9) is decided by the chapter alone and returns a
        // positive number; a later index is compared only when all earlier ones tie. Progress is
        // never compared.
        int result = Long.compare(chapterIndex, other.chapterIndex);
        if (result == 0) result = Long.compare(paragraphIndex, other.paragraphIndex);
        if (result == 0) result = Long.compare(spanIndex, other.spanIndex);
        if (result == 0) result = Long.compare(characterIndex, other.characterIndex);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PositionMarker)) return false;
        PositionMarker that = (PositionMarker) o;
        // Equality follows compareTo, so two markers with the same indices but different progress
        // are equal.
        return compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // Progress is left out, matching equals, so equal markers always have equal hashes.
        int result = Long.hashCode(chapterIndex);
        result = 31 * result + Long.hashCode(paragraphIndex);
        result = 31 * result + Long.hashCode(spanIndex);
        return 31 * result + Long.hashCode(characterIndex);
    }

    @Override
    public String toString() {
        return "PositionMarker(" + chapterIndex + ", " + paragraphIndex + ", " + spanIndex + ", "
                + characterIndex + ", " + progress + ")";
    }
}
