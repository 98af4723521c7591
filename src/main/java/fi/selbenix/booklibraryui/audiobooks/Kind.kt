/*
 * The two kinds an item can be: a book or music.
 */
package fi.selbenix.booklibraryui.audiobooks

enum class Kind {
    BOOK,
    MUSIC
}
