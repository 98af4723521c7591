/*
 * Holds the layout size and selected font size used to lay out a book, and converts between the
 * font size constants, their 0-based sequential indexes and a font scaling factor. The constants
 * run from 1 to 11 in steps of one. As a result, fontSizeFromSizeIndex adds one, indexFromFontSize
 * subtracts one, and fontSizeFromInt returns a valid argument unchanged. Both fields are final and
 * take part in equality. An invalid input is logged and replaced by the medium size or, for the
 * scale, by 1.0.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.IntSize;
import fi.selbenix.common.Log;

/**
 * A container data class determining how a #Book is laid out.
 */
class BookLayoutSpec {
    /**
     * Validates a font size constant and returns it unchanged; each constant equals its own case
     * label, so the switch acts only as a range check. Values outside 1 to 11 log an error and
     * fall back to FONT_SIZE_MEDIUM (6).
     */
    public static int fontSizeFromInt(final int index) {
        Assertions.assertTrue(1 <= index && index <= FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE);

        switch (index) {
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_SMALL:
                return FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_SMALL;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_SMALL:
                return FONT_SIZE_EXTRA_EXTRA_EXTRA_SMALL;
            case FONT_SIZE_EXTRA_EXTRA_SMALL:
                return FONT_SIZE_EXTRA_EXTRA_SMALL;
            case FONT_SIZE_EXTRA_SMALL:
                return FONT_SIZE_EXTRA_SMALL;
            case FONT_SIZE_SMALL:
                return FONT_SIZE_SMALL;
            case FONT_SIZE_MEDIUM:
                return FONT_SIZE_MEDIUM;
            case FONT_SIZE_LARGE:
                return FONT_SIZE_LARGE;
            case FONT_SIZE_EXTRA_LARGE:
                return FONT_SIZE_EXTRA_LARGE;
            case FONT_SIZE_EXTRA_EXTRA_LARGE:
                return FONT_SIZE_EXTRA_EXTRA_LARGE;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_LARGE:
                return FONT_SIZE_EXTRA_EXTRA_EXTRA_LARGE;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE:
                return FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE;
            default:
                Log.error("Invalid font size " + index + ", return default value.");
                return FONT_SIZE_MEDIUM;
        }
    }

    /*
     * Converts sequential index of font size to font size.
     */
    public static int fontSizeFromSizeIndex(int index) {
        Assertions.assertTrue(index >= 0 && index < FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE);

        // Maps a 0-based index to the constant one greater, so 0 gives 1 and 5 gives
        // FONT_SIZE_MEDIUM (6); any other index logs an error and yields FONT_SIZE_MEDIUM.
        switch (index) {
            case 0:
                return FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_SMALL;
            case 1:
                return FONT_SIZE_EXTRA_EXTRA_EXTRA_SMALL;
            case 2:
                return FONT_SIZE_EXTRA_EXTRA_SMALL;
            case 3:
                return FONT_SIZE_EXTRA_SMALL;
            case 4:
                return FONT_SIZE_SMALL;
            case 5:
                return FONT_SIZE_MEDIUM;
            case 6:
                return FONT_SIZE_LARGE;
            case 7:
                return FONT_SIZE_EXTRA_LARGE;
            case 8:
                return FONT_SIZE_EXTRA_EXTRA_LARGE;
            case 9:
                return FONT_SIZE_EXTRA_EXTRA_EXTRA_LARGE;
            case 10:
                return FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE;
            default:
                Log.error("Invalid font size index " + index + ", return default value.");
                return FONT_SIZE_MEDIUM;
        }
    }

    /**
     * Inverse of fontSizeFromSizeIndex: returns the font size minus one, so FONT_SIZE_LARGE (7)
     * gives 6. An unknown size recurses once with FONT_SIZE_MEDIUM and therefore returns 5.
     */
    public static int indexFromFontSize(final int fontSize) {
        Assertions.assertTrue(FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_SMALL <= fontSize && fontSize <= FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE);

        switch (fontSize) {
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_SMALL:
                return 0;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_SMALL:
                return 1;
            case FONT_SIZE_EXTRA_EXTRA_SMALL:
                return 2;
            case FONT_SIZE_EXTRA_SMALL:
                return 3;
            case FONT_SIZE_SMALL:
                return 4;
            case FONT_SIZE_MEDIUM:
                return 5;
            case FONT_SIZE_LARGE:
                return 6;
            case FONT_SIZE_EXTRA_LARGE:
                return 7;
            case FONT_SIZE_EXTRA_EXTRA_LARGE:
                return 8;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_LARGE:
                return 9;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE:
                return 10;
            default:
                Log.error("Invalid font size " + fontSize + ", return default value.");
                return indexFromFontSize(FONT_SIZE_MEDIUM);
        }
    }

    /**
     * The constants form the contiguous range 1 to 11; the three conversion methods and
     * getFontScale all depend on these exact values and their order.
     */
    public static final int FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_SMALL = 1;
    public static final int FONT_SIZE_EXTRA_EXTRA_EXTRA_SMALL = 2;
    public static final int FONT_SIZE_EXTRA_EXTRA_SMALL = 3;
    public static final int FONT_SIZE_EXTRA_SMALL = 4;
    public static final int FONT_SIZE_SMALL = 5;
    public static final int FONT_SIZE_MEDIUM = 6;
    public static final int FONT_SIZE_LARGE = 7;
    public static final int FONT_SIZE_EXTRA_LARGE = 8;
    public static final int FONT_SIZE_EXTRA_EXTRA_LARGE = 9;
    public static final int FONT_SIZE_EXTRA_EXTRA_EXTRA_LARGE = 10;
    public static final int FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE = 11;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final BookLayoutSpec that = (BookLayoutSpec) o;

        // Two specs are equal only when both the layout size and the font size match.
        return mLayoutSize.equals(that.mLayoutSize) && mFontSize == that.mFontSize;
    }

    @Override
    public int hashCode() {
        // Hashes the layout size alone, which stays consistent with equals because equal specs
        // share a layout size; specs that differ only in font size get the same hash.
        return mLayoutSize.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the layout size, so specs with different font sizes print identically.
        return "BookLayoutSpec{" + "mLayoutSize=" + mLayoutSize +
                '}';
    }

    private final IntSize mLayoutSize;
    private final int mFontSize;

    /**
     * The font size is stored without validation; a value outside the constants shows up later in
     * getFontScale.
     */
    public BookLayoutSpec(IntSize layoutSize, final int fontSize) {
        mLayoutSize = layoutSize;
        mFontSize = fontSize;
    }

    public IntSize getLayoutSize() {
        return mLayoutSize;
    }

    /**
     * A scaling factor for the selected font size.
     */
    public double getFontScale() {
        // The scale grows linearly as 0.17 + 0.03 × (size − 1): FONT_SIZE_MEDIUM (6) gives 0.17 +
        // 0.15 = 0.32, and the largest size (11) gives 0.47.
        switch (mFontSize) {
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_SMALL:
                return 0.17;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_SMALL:
                return 0.20;
            case FONT_SIZE_EXTRA_EXTRA_SMALL:
                return 0.23;
            case FONT_SIZE_EXTRA_SMALL:
                return 0.26;
            case FONT_SIZE_SMALL:
                return 0.29;
            case FONT_SIZE_MEDIUM:
                return 0.32;
            case FONT_SIZE_LARGE:
                return 0.35;
            case FONT_SIZE_EXTRA_LARGE:
                return 0.38;
            case FONT_SIZE_EXTRA_EXTRA_LARGE:
                return 0.41;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_LARGE:
                return 0.44;
            case FONT_SIZE_EXTRA_EXTRA_EXTRA_EXTRA_LARGE:
                return 0.47;
        }

        // Reached only for a font size outside the constants; logs the value and returns a scale
        // of 1.0 instead of failing.
        Log.error("Unknown font size: " + mFontSize);
        return 1.0;
    }
}
