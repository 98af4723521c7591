package fi.selbenix.booklibraryui.extensions

internal val String.hexToArgbInt: Int get() {
    val value = java.lang.Long.parseLong(replace("#", ""), 16)

    // Without an alpha byte (value below 0x01000000), make the color fully opaque.
    return if (value < 0x01000000) {
        // Subtracting 2^24 sets the top byte to 0xFF, e.g. "FF0000" gives 0x00FF0000 - 0x01000000
        // = 0xFFFF0000.
        (value - 0x01000000).toInt()
    } else {
        value.toInt()
    }
}
