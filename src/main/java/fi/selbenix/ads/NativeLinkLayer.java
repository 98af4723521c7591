package fi.selbenix.ads;

import android.graphics.Point;

/**
 * A link of a native ad. The config gives it no frame, so it covers the whole ad.
 */
class NativeLinkLayer {
    private final String mUrl;

    NativeLinkLayer(String url) {
        mUrl = url;
    }

    String getURL() {
        return mUrl;
    }

    boolean pointIntersects(Point point) {
        return true;
    }
}
