package fi.selbenix.booklibraryui.feed

/**
 * The audio part of a book's metadata or download info: its audio items and its kind.
 */
interface AudioInfo {
    val audio: AudioItems?
    val kindString: String?

    val audioItems: List<AudioItem>?
        get() = audio?.items

    val kind: MediaKind
        get() = MediaKind.fromString(kindString)

    val isMusic: Boolean
        get() = kind == MediaKind.ALBUM || kind == MediaKind.PLAYLIST
}
