/*
 * Holds a single fraction-resource identifier, 0x7F0A0000, which is read through
 * Resources.getFraction(id, base, pbase).
 */
package com.fenravo.snap.aluemedia;

public final class R$fraction {
    public static final int personal_interests_card_text_width_fraction = 2131361792;

    private R$fraction() {
    }
}
