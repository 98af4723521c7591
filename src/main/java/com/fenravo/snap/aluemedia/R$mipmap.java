/*
 * Two mipmap identifiers, 0x7F100000 and the next value, loaded as drawables through
 * Resources.getDrawable(id, theme).
 */
package com.fenravo.snap.aluemedia;

public final class R$mipmap {
    public static final int app_launcher = 2131755008;
    public static final int app_launcher_round = 2131755009;

    private R$mipmap() {
    }
}
