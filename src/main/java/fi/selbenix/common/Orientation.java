/*
 * Converts between Configuration orientation ints and enum values. Any int other than portrait or
 * landscape maps to INVALID, and INVALID converts back to ORIENTATION_UNDEFINED. So
 * fromInt(toInt(x)) returns x for each constant.
 */
package fi.selbenix.common;

import android.content.res.Configuration;

public enum Orientation { // matches Configuration.ORIENTATION_* values

    INVALID, PORTRAIT, LANDSCAPE;

    public static Orientation fromInt(int value) {
        if (value == Configuration.ORIENTATION_PORTRAIT) return PORTRAIT;
        if (value == Configuration.ORIENTATION_LANDSCAPE) return LANDSCAPE;
        return INVALID;
    }

    public boolean isValid() {
        return (this == PORTRAIT || this == LANDSCAPE);
    }

    /**
     * Throws IllegalStateException for INVALID, so callers must check isValid first.
     */
    public Orientation getOtherOrientation() {
        if (!isValid()) {
            throw new IllegalStateException("INVALID orientation doesn't have other orientation");
        } else {
            return (this == PORTRAIT) ? LANDSCAPE : PORTRAIT;
        }
    }

    public int toInt() {
        if (this == PORTRAIT) return Configuration.ORIENTATION_PORTRAIT;
        if (this == LANDSCAPE) return Configuration.ORIENTATION_LANDSCAPE;
        return Configuration.ORIENTATION_UNDEFINED;
    }

}
