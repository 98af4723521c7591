package fi.hs.android.common.api.model

/** An embedded web page. */
interface IFrame {
    val src: String
    val width: Int?
    val height: Int?

    /**
     * Height divided by width, as [Picture.ratio]; null unless both are positive.
     */
    val ratio: Double?
        get() = height?.takeIf { it > 0 }?.let { h -> width?.takeIf { it > 0 }?.let { w -> h.toDouble() / w } }
}
