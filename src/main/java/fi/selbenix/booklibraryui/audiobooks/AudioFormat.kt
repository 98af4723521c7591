/*
 * Declaration order matters here, because AudioAsset picks these values by ordinal.
 */
package fi.selbenix.booklibraryui.audiobooks

enum class AudioFormat {
    DASH,
    MP3,
}
