package fi.hs.android.common

/**
 * Convenience functions for switching between logic for a phone or tablet.
 */
enum class DeviceType {
    PHONE,
    TABLET;

    fun <T> value(ifPhone: T, ifTablet: T) = when (this) {
        PHONE -> ifPhone
        TABLET -> ifTablet
    }

    /**
     * Only the chosen lambda is invoked; the other is never evaluated.
     */
    fun <T> let(ifPhone: () -> T, ifTablet: () -> T) = value(ifPhone, ifTablet).invoke()
}
