package fi.hs.android.common.api.common

/** Width and height of an ad, in dp. */
interface Size {
    val width: Int
    val height: Int
}
