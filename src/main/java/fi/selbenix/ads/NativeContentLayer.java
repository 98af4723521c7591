package fi.selbenix.ads;

/**
 * A visible layer of a native ad.
 */
interface NativeContentLayer {
    void dispose();
}
