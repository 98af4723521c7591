/*
 * Holds the SDK version string as a compile-time constant.
 */
package fi.selbenix.ads;

class RichieConstants {
    public static final String SDK_VERSION = "202208029";

    public RichieConstants() {}
}
