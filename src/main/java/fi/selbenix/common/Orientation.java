package fi.selbenix.common;

public enum Orientation { // matches Configuration.ORIENTATION_* values

    /**
     * The ordinals happen to equal toInt values, but both directions map explicitly, so reordering
     * constants is harmless.
     */
    INVALID, PORTRAIT, LANDSCAPE;

    public static Orientation fromInt(int value) {
        if (value == 1) return PORTRAIT; // == Configuration.ORIENTATION_PORTRAIT
        if (value == 2) return LANDSCAPE; // == Configuration.ORIENTATION_LANDSCAPE
        // 0 and every unrecognised value become INVALID. fromInt(toInt()) round-trips.
        return INVALID;
    }

    public boolean isValid() {
        return (this == PORTRAIT || this == LANDSCAPE);
    }

    public Orientation getOtherOrientation() {
        if (!isValid()) {
            // Callers must check isValid first.
            throw new IllegalStateException("INVALID orientation doesn't have other orientation");
        } else {
            return (this == PORTRAIT) ? LANDSCAPE : PORTRAIT;
        }
    }

    public int toInt() {
        if (this == PORTRAIT) return 1; // == Configuration.ORIENTATION_PORTRAIT
        if (this == LANDSCAPE) return 2; // == Configuration.ORIENTATION_LANDSCAPE
        return 0; // == Configuration.ORIENTATION_UNDEFINED
    }

}
